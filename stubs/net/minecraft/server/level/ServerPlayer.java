// Stand-in for the game's ServerPlayer: a player joined to the stand-in server; not the real class.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    private int containerCounter;
    /** Every message the network delivered to this player's connection, in order. */
    public final List<Object> packetsReceived = new ArrayList<>();

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return (ServerLevel) level;
    }

    public void teleportTo(ServerLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
    }

    /** The client playing as this player, when it is this process's client. */
    @Nullable
    public LocalPlayer client() {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft == null ? null : minecraft.f_91074_;
        return player != null && player.m_20148_().equals(m_20148_()) ? player : null;
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    /** Closes the open menu on the server, and the screen on this player's client. */
    @Override
    public void closeContainer() {
        super.closeContainer();
        // Closes the local screen directly; the game sends a close packet over the connection.
        LocalPlayer client = client();
        if (client != null) {
            client.clientSideCloseContainer();
        }
    }
}
