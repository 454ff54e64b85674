/*
 * Describes a watcher alert for the client to show: the position, whether it is an alert, the
 * monitor name and subject, the mode, and the amount, threshold and capacity numbers. encode and
 * decode must keep the same field order and string limits, because the buffer carries no field
 * tags, and any mismatch shifts every later read.
 */
package com.brarira.network;

import com.brarira.blockentity.WatcherMode;
import com.brarira.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record WatcherAlertPacket(BlockPos pos, boolean alert, String monitorName, String subject,
                                 WatcherMode mode, int amount, int threshold, int capacityMb) {

    private static final int MAX_NAME_LENGTH = 64;

    private static final int MAX_SUBJECT_LENGTH = 128;

    public static void encode(WatcherAlertPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos);
        buffer.writeBoolean(packet.alert);
        buffer.m_130072_(packet.monitorName, MAX_NAME_LENGTH);
        buffer.m_130072_(packet.subject, MAX_SUBJECT_LENGTH);
        buffer.m_130068_(packet.mode);
        buffer.m_130130_(packet.amount);
        buffer.m_130130_(packet.threshold);
        buffer.m_130130_(packet.capacityMb);
    }

    public static WatcherAlertPacket decode(FriendlyByteBuf buffer) {
        return new WatcherAlertPacket(
                buffer.m_130135_(),
                buffer.readBoolean(),
                buffer.m_130136_(MAX_NAME_LENGTH),
                buffer.m_130136_(MAX_SUBJECT_LENGTH),
                buffer.m_130066_(WatcherMode.class),
                buffer.m_130242_(),
                buffer.m_130242_(),
                buffer.m_130242_()
        );
    }

    /**
     * DistExecutor runs the client handler only on the client side, so a dedicated server never
     * loads ClientPacketHandlers; anywhere else the packet is just marked handled.
     */
    public static void handle(WatcherAlertPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientPacketHandlers.handleAlert(packet)));
        context.setPacketHandled(true);
    }
}
