/*
 * Defers registration of one block entity type that ties FactoryWatcherBlockEntity's constructor
 * to the factory watcher block; nothing is created until this register is attached to the mod
 * event bus.
 */
package com.brarira.registry;

import com.brarira.BrariRa;
import com.brarira.blockentity.FactoryWatcherBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, BrariRa.MOD_ID);

    /**
     * Fetching the block inside the supplier delays the lookup until the block registry has been
     * filled.
     */
    public static final RegistryObject<BlockEntityType<FactoryWatcherBlockEntity>> FACTORY_WATCHER =
            BLOCK_ENTITIES.register("factory_watcher", () -> BlockEntityType.Builder
                    .m_155273_(FactoryWatcherBlockEntity::new, ModBlocks.FACTORY_WATCHER.get())
                    .m_58966_(null));

    private ModBlockEntities() {
    }
}
