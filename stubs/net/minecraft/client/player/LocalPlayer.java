// Stand-in for the game's LocalPlayer: prints and keeps its chat lines and the sounds it plays; not the real class.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final List<String> chatLines = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public LocalPlayer(Level level, GameProfile profile) {
        super(level, profile);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        // Action-bar text also lands in chatLines; the game shows it above the hotbar instead.
        chatLines.add(message.getString());
        System.out.println("[chat] " + message.getString());
    }

    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        String played = sound.location() + " volume " + volume + " pitch " + pitch;
        sounds.add(played);
        System.out.println("[sound] " + played);
    }

    /** Closes the menu here and on the server, as the client's close packet does. */
    @Override
    public void closeContainer() {
        ServerPlayer serverPlayer = Minecraft.m_91087_().serverPlayer();
        serverPlayer.f_36096_ = null;
        clientSideCloseContainer();
    }

    /** The server closed the menu: so do the client's menu and screen. */
    public void clientSideCloseContainer() {
        f_36096_ = null;
        Minecraft.m_91087_().setScreen(null);
    }
}
