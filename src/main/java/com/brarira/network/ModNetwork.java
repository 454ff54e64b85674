/*
 * Sets up the mod's single network channel and registers its three packet types. Client and server
 * accept each other only when both report the same protocol string. Ids are handed out in call
 * order, 0 to 2, so both sides must register in the same order, and any reordering changes the id
 * each packet is sent under.
 */
package com.brarira.network;

import com.brarira.BrariRa;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(BrariRa.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private ModNetwork() {
    }

    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, WatcherAlertPacket.class,
                WatcherAlertPacket::encode, WatcherAlertPacket::decode, WatcherAlertPacket::handle);
        CHANNEL.registerMessage(id++, WatcherConfigPacket.class,
                WatcherConfigPacket::encode, WatcherConfigPacket::decode, WatcherConfigPacket::handle);
        CHANNEL.registerMessage(id++, SetMonitorNamePacket.class,
                SetMonitorNamePacket::encode, SetMonitorNamePacket::decode, SetMonitorNamePacket::handle);
    }
}
