// Stand-in for the game's BucketItem; its stacks answer Forge's FLUID_HANDLER_ITEM with 1000 mB; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class BucketItem extends Item {
    private static final int CAPACITY_MB = 1000;

    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
    }

    IFluidHandlerItem fluidHandler() {
        // Only reports the contents, while Forge's bucket wrapper also fills and drains, swapping
        // the bucket item.
        return new IFluidHandlerItem() {
            @Override
            public int getTanks() {
                return 1;
            }

            @Override
            public FluidStack getFluidInTank(int tank) {
                return new FluidStack(content, CAPACITY_MB);
            }

            @Override
            public int getTankCapacity(int tank) {
                return CAPACITY_MB;
            }
        };
    }
}
