/*
 * Carries a rename from the screen to the server, applies it on the main thread after the checks,
 * then sends the watcher's settings back to the sender. encode and decode use the same field order
 * and the same 64-character limit.
 */
package com.brarira.network;

import com.brarira.BrariRa;
import com.brarira.blockentity.FactoryWatcherBlockEntity;
import com.brarira.menu.FactoryWatcherMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Client asks the server to rename a watcher it has open. The rename only applies when the
 * sender's open menu is for that position and the sender is in range.
 */
public record SetMonitorNamePacket(BlockPos pos, String name) {

    private static final int MAX_NAME_LENGTH = 64;

    private static final double MAX_DISTANCE_SQR = 64.0D;

    public static void encode(SetMonitorNamePacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos);
        buffer.m_130072_(packet.name, MAX_NAME_LENGTH);
    }

    public static SetMonitorNamePacket decode(FriendlyByteBuf buffer) {
        return new SetMonitorNamePacket(buffer.m_130135_(), buffer.m_130136_(MAX_NAME_LENGTH));
    }

    /**
     * Hands apply to the work queue; when the packet arrives at a client, getSender gives null and
     * apply does nothing.
     */
    public static void handle(SetMonitorNamePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> apply(context.getSender(), packet));
        context.setPacketHandled(true);
    }

    /**
     * Checks the open menu first, then a distance of at most 8 blocks from the block centre, then
     * the block entity at pos. Only the menu mismatch is logged; the other failures return without
     * a trace.
     */
    private static void apply(ServerPlayer player, SetMonitorNamePacket packet) {
        if (player == null) {
            return;
        }
        if (!(player.f_36096_ instanceof FactoryWatcherMenu menu) || !menu.isFor(packet.pos)) {
            BrariRa.LOGGER.debug("Ignored a name change from {} for a watcher it does not have open",
                    player.m_36316_().getName());
            return;
        }
        if (player.m_20238_(Vec3.m_82512_(packet.pos)) > MAX_DISTANCE_SQR) {
            return;
        }
        if (!(player.m_9236_().m_7702_(packet.pos) instanceof FactoryWatcherBlockEntity watcher)) {
            return;
        }
        watcher.setMonitorName(packet.name);
        // Sends the full settings back so the sender's screen shows the name as the watcher now
        // holds it.
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), WatcherConfigPacket.of(watcher));
    }
}
