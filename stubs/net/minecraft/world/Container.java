// Stand-in for the game's Container: only what this mod and the stand-in call; not the real interface.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getContainerSize */
    int m_6643_();

    /** getItem */
    ItemStack m_8020_(int slot);

    void setItem(int slot, ItemStack stack);
}
