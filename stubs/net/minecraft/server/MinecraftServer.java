// Stand-in for the game's (integrated) server: two levels, joined players, commands and the tick; not the real class.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

/**
 * Holds only the overworld and nether, and posts the command registration event once, at
 * construction, where the game posts it again on each datapack reload.
 */
public class MinecraftServer implements CommandSource {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher(), new CommandBuildContext()));
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        // Fixed at 0, 64, 0; the game's server source sits at the world spawn.
        return new CommandSourceStack(this, new Vec3(0.0D, 64.0D, 0.0D), overworld(), 4);
    }

    /** sendSystemMessage: the console prints what commands answer. */
    @Override
    public void m_213846_(Component message) {
        System.out.println(message.getString());
    }

    public void tickServer() {
        levels.values().forEach(Level::tick);
        for (ServerPlayer player : playerList.m_11314_()) {
            AbstractContainerMenu menu = player.f_36096_;
            if (menu != null && !menu.m_6875_(player)) {
                player.closeContainer();
            } else if (menu != null) {
                menu.m_38946_();
            }
        }
    }
}
