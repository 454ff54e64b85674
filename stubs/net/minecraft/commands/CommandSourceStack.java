// Stand-in for the game's CommandSourceStack: who runs a command, where, with what rights; not the real class.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack implements SharedSuggestionProvider {
    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;

    public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permissionLevel) {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    @Override
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** getLevel */
    public ServerLevel m_81372_() {
        return level;
    }

    public Vec3 getPosition() {
        return position;
    }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        // Always sends and ignores broadcastToAdmins, unlike the game, which can also inform
        // operators.
        source.m_213846_(message.get());
    }

    public void sendFailure(Component message) {
        // Sent uncoloured, where the game makes failure text red.
        source.m_213846_(message);
    }
}
