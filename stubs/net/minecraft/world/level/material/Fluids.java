// Stand-in for the game's Fluids: the vanilla fluids the stand-in host pre-registers; not the real class.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public final class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = register("empty", new Fluid(() -> Items.f_41852_));
    /** WATER */
    public static final FlowingFluid f_76193_ = register("water", new FlowingFluid(() -> Items.WATER_BUCKET));
    public static final FlowingFluid LAVA = register("lava", new FlowingFluid(() -> Items.LAVA_BUCKET));

    private Fluids() {
    }

    private static <T extends Fluid> T register(String name, T fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", name), fluid);
        return fluid;
    }
}
