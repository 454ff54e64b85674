package com.brarira.client;

import com.brarira.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only setup, reached from the mod's constructor on the client dist.
 */
public final class ClientSetup {

    private ClientSetup() {
    }

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ClientSetup::onClientSetup);
    }

    /** Registers the settings screen for the watcher's menu type. */
    private static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the call to the main thread, since client setup handlers may run in
        // parallel with other mods.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.FACTORY_WATCHER.get(), FactoryWatcherScreen::new));
    }
}
