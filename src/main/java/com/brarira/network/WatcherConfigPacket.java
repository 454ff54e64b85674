/*
 * Snapshot of a watcher's settings, built on the server by of() and shown on the client by
 * ClientPacketHandlers.handleConfig. FactoryWatcherMenu sends it after some button presses, and
 * SetMonitorNamePacket sends it after a rename, each time to a single player. Fields are written
 * and read in one fixed order, with 64- or 128-character string limits that match between encode
 * and decode.
 */
package com.brarira.network;

import com.brarira.blockentity.FactoryWatcherBlockEntity;
import com.brarira.blockentity.WatcherMode;
import com.brarira.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record WatcherConfigPacket(BlockPos pos, String monitorName, String subjectId, WatcherMode mode,
                                  int threshold, boolean redstoneEnabled, String ownerName) {

    private static final int MAX_NAME_LENGTH = 64;

    private static final int MAX_SUBJECT_LENGTH = 128;

    /**
     * A null owner name becomes the empty string, so encode always has a string to write; the
     * other fields are taken from the watcher as they are.
     */
    public static WatcherConfigPacket of(FactoryWatcherBlockEntity watcher) {
        return new WatcherConfigPacket(
                watcher.m_58899_(),
                watcher.getMonitorName(),
                watcher.getSubjectId(),
                watcher.getMode(),
                watcher.getThreshold(),
                watcher.isRedstoneEnabled(),
                watcher.getOwnerName() == null ? "" : watcher.getOwnerName()
        );
    }

    public static void encode(WatcherConfigPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos);
        buffer.m_130072_(packet.monitorName, MAX_NAME_LENGTH);
        buffer.m_130072_(packet.subjectId, MAX_SUBJECT_LENGTH);
        buffer.m_130068_(packet.mode);
        buffer.m_130130_(packet.threshold);
        buffer.writeBoolean(packet.redstoneEnabled);
        buffer.m_130072_(packet.ownerName, MAX_NAME_LENGTH);
    }

    public static WatcherConfigPacket decode(FriendlyByteBuf buffer) {
        return new WatcherConfigPacket(
                buffer.m_130135_(),
                buffer.m_130136_(MAX_NAME_LENGTH),
                buffer.m_130136_(MAX_SUBJECT_LENGTH),
                buffer.m_130066_(WatcherMode.class),
                buffer.m_130242_(),
                buffer.readBoolean(),
                buffer.m_130136_(MAX_NAME_LENGTH)
        );
    }

    /**
     * As with the alert packet, the handler runs only on the client side, and the packet is marked
     * handled either way.
     */
    public static void handle(WatcherConfigPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientPacketHandlers.handleConfig(packet)));
        context.setPacketHandled(true);
    }
}
