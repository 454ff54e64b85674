// Stand-in for the game's FlowingFluid: only what this mod calls; not the real class.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class FlowingFluid extends Fluid {
    public FlowingFluid(Supplier<Item> bucket) {
        super(bucket);
    }
}
