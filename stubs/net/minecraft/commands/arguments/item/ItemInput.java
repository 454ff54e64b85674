// Stand-in for the game's ItemInput: the item an item argument named; not the real class.
package net.minecraft.commands.arguments.item;

import net.minecraft.world.item.Item;

public class ItemInput {
    /**
     * Only the item; no NBT.
     */
    private final Item item;

    public ItemInput(Item item) {
        this.item = item;
    }

    /** getItem */
    public Item m_120979_() {
        return item;
    }
}
