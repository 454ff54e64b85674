/*
 * Wires the mod into Forge at construction time. The mod bus gets the four deferred registers, the
 * creative-tab listener and the config load listener. The game-wide bus gets command registration.
 * Networking is registered directly, and client-only setup runs only on the client distribution.
 */
package com.brarira;

import com.brarira.client.ClientSetup;
import com.brarira.command.FactoryWatcherCommands;
import com.brarira.network.ModNetwork;
import com.brarira.registry.ModBlockEntities;
import com.brarira.registry.ModBlocks;
import com.brarira.registry.ModItems;
import com.brarira.registry.ModMenus;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(BrariRa.MOD_ID)
public class BrariRa {

    public static final String MOD_ID = "brarira";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BrariRa(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // The registers are attached to the mod bus during construction so their entries exist
        // once Forge fires its registry events.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);

        modEventBus.addListener(this::addCreativeTabItems);
        // BrariRaConfig.load ignores events for other specs, so it can safely listen to every
        // config event on the bus.
        modEventBus.addListener(BrariRaConfig::load);
        context.registerConfig(ModConfig.Type.COMMON, BrariRaConfig.SPEC);

        ModNetwork.register();
        MinecraftForge.EVENT_BUS.addListener(FactoryWatcherCommands::register);
        // The nested supplier keeps ClientSetup from being loaded on a dedicated server, where
        // client-only classes are absent.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientSetup.register(modEventBus));
    }

    /** Adds the watcher block item to its creative tab. */
    private void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        // The watcher item is added to this one tab only; every other tab built by the event is
        // left as it is.
        if (event.getTabKey() == CreativeModeTabs.f_256788_) {
            event.accept(ModItems.FACTORY_WATCHER);
        }
    }
}
