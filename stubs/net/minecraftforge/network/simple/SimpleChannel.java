// Stand-in for Forge's SimpleChannel: every message is encoded, decoded and handled as on a real connection; not the real class.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        if (byId.putIfAbsent(id, message) != null) {
            throw new IllegalStateException("Duplicate message id " + id + " on channel " + name);
        }
        byType.put(type, message);
    }

    /** Server to client: the player's connection receives it; its client handles it when it plays in this process. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer player = target.player();
        FriendlyByteBuf buffer = encode(message);
        Object decoded = decode(buffer);
        player.packetsReceived.add(decoded);
        // Forge only queues the packet on the connection; here the client's handler runs at once,
        // on the calling thread, before send returns.
        if (player.client() != null) {
            handle(decoded, null);
        }
    }

    /** Client to server, with the client's player as the sender. */
    public <M> void sendToServer(M message) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The server-side handler runs at once on the client's thread with no connection in
        // between, unlike Forge.
        handle(decode(encode(message)), minecraft.serverPlayer());
    }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M message) {
        Message<M> type = (Message<M>) byType.get(message.getClass());
        if (type == null) {
            throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on channel " + name);
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.m_130130_(type.id());
        type.encoder().accept(message, buffer);
        return buffer;
    }

    private Object decode(FriendlyByteBuf buffer) {
        Object message = byId.get(buffer.m_130242_()).decoder().apply(buffer);
        if (buffer.readableBytes() != 0) {
            throw new IllegalStateException(buffer.readableBytes() + " bytes left over after decoding " + message);
        }
        return message;
    }

    @SuppressWarnings("unchecked")
    private <M> void handle(M message, @Nullable ServerPlayer sender) {
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        ((Message<M>) byType.get(message.getClass())).handler().accept(message, () -> context);
        if (!context.getPacketHandled()) {
            throw new IllegalStateException("Message " + message + " was not handled on channel " + name);
        }
    }
}
