// Stand-in for Forge's FluidStack: only what this mod calls; not the real class.
package net.minecraftforge.fluids;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public boolean isEmpty() {
        return fluid == Fluids.f_76191_ || amount <= 0;
    }

    public Fluid getFluid() {
        return isEmpty() ? Fluids.f_76191_ : fluid;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public Component getDisplayName() {
        // Uses the stored fluid even at amount zero, where Forge's stack names the empty fluid.
        ResourceLocation id = ForgeRegistries.FLUIDS.getKey(fluid);
        return Component.m_237115_("fluid_type." + id.getNamespace() + "." + id.getPath());
    }
}
