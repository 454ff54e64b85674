// Stand-in for the game's CreativeModeTab, only named by the tab keys: not the real class.
package net.minecraft.world.item;

public final class CreativeModeTab {
    private CreativeModeTab() {
    }
}
