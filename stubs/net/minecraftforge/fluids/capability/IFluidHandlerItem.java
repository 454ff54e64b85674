// Stand-in for Forge's IFluidHandlerItem (the fluid handler of an item stack): not the real interface.
package net.minecraftforge.fluids.capability;

public interface IFluidHandlerItem extends IFluidHandler {
}
