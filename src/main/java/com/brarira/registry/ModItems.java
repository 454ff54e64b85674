/*
 * Defers registration of the factory watcher's item form, a plain BlockItem with default
 * properties, so the block can be held and placed.
 */
package com.brarira.registry;

import com.brarira.BrariRa;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, BrariRa.MOD_ID);

    /**
     * This entry can reuse the block's name because items are kept in a separate registry.
     */
    public static final RegistryObject<Item> FACTORY_WATCHER =
            ITEMS.register("factory_watcher", () -> new BlockItem(ModBlocks.FACTORY_WATCHER.get(), new Item.Properties()));

    private ModItems() {
    }
}
