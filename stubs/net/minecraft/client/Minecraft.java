// Stand-in for the game's client: one per process, playing as one player joined to the stand-in server; not the real class.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    public static final int WINDOW_WIDTH = 427;
    public static final int WINDOW_HEIGHT = 240;

    @Nullable private static Minecraft instance;

    public final Font font = new Font();
    private final MinecraftServer server;
    @Nullable public LocalPlayer f_91074_;
    @Nullable public MultiPlayerGameMode f_91072_;
    @Nullable public Screen f_91080_;

    private Minecraft(MinecraftServer server) {
        this.server = server;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    public static Minecraft connect(MinecraftServer server, ServerPlayer player) {
        Minecraft minecraft = new Minecraft(server);
        GameProfile profile = player.m_36316_();
        minecraft.f_91074_ = new LocalPlayer(new Level(null, player.m_9236_().m_46472_(), true), profile);
        minecraft.f_91072_ = new MultiPlayerGameMode(minecraft);
        instance = minecraft;
        return minecraft;
    }

    public ServerPlayer serverPlayer() {
        return server.m_6846_().getPlayer(f_91074_.m_20148_());
    }

    public void setScreen(@Nullable Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            // Always lays out at a fixed 427 by 240 and never calls removed on the old screen; the
            // game passes its scaled window size and does call it.
            screen.init(this, WINDOW_WIDTH, WINDOW_HEIGHT);
        }
    }
}
