/*
 * Defers registration of the factory watcher block, built as a FactoryWatcherBlock from a
 * properties chain; the item and block entity registrations read this entry, and Forge registers
 * blocks before them.
 */
package com.brarira.registry;

import com.brarira.BrariRa;
import com.brarira.block.FactoryWatcherBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, BrariRa.MOD_ID);

    /**
     * The supplier runs once, at the block registry event, so every later get() returns that
     * single instance; calling get() before then throws.
     */
    public static final RegistryObject<Block> FACTORY_WATCHER =
            BLOCKS.register("factory_watcher", () -> new FactoryWatcherBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(2.0F, 6.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_()));

    private ModBlocks() {
    }
}
