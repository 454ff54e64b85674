// Stand-in for the game's BlockPosArgument: "x y z", each a whole number or ~ relative to the source; not the real class.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Reads only world coordinates of at most eight digits each, with no ^ local form as the game's
 * argument has.
 */
public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
    private static final SimpleCommandExceptionType ERROR_NOT_LOADED = new SimpleCommandExceptionType(new LiteralMessage("That position is not loaded"));
    private static final SimpleCommandExceptionType ERROR_OUT_OF_WORLD = new SimpleCommandExceptionType(new LiteralMessage("That position is out of this world!"));
    private static final SimpleCommandExceptionType ERROR_INVALID = new SimpleCommandExceptionType(new LiteralMessage("Expected 3 coordinates: whole numbers or ~"));

    /** Three values, each an offset from the source's position where it is relative. */
    public record Coordinates(int[] values, boolean[] relative) {
        BlockPos resolve(Vec3 origin) {
            double[] base = {origin.x(), origin.y(), origin.z()};
            int[] pos = new int[3];
            for (int i = 0; i < 3; i++) {
                pos[i] = values[i] + (relative[i] ? (int) Math.floor(base[i]) : 0);
            }
            return new BlockPos(pos[0], pos[1], pos[2]);
        }
    }

    /** blockPos */
    public static BlockPosArgument m_118239_() {
        return new BlockPosArgument();
    }

    /** getLoadedBlockPos */
    public static BlockPos m_118242_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        BlockPos pos = ctx.getArgument(name, Coordinates.class).resolve(ctx.getSource().getPosition());
        ServerLevel level = ctx.getSource().m_81372_();
        if (!level.isInWorldBounds(pos)) {
            throw ERROR_OUT_OF_WORLD.create();
        }
        if (!level.m_46749_(pos)) {
            throw ERROR_NOT_LOADED.create();
        }
        return pos;
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        Coordinates coordinates = new Coordinates(new int[3], new boolean[3]);
        for (int i = 0; i < 3; i++) {
            if (i > 0 && (!reader.canRead() || reader.read() != ' ')) {
                throw ERROR_INVALID.create();
            }
            String word = reader.readUnquotedString();
            coordinates.relative[i] = word.startsWith("~");
            String number = coordinates.relative[i] ? word.substring(1) : word;
            if (!number.matches(coordinates.relative[i] ? "(-?\\d{1,8})?" : "-?\\d{1,8}")) {
                throw ERROR_INVALID.create();
            }
            coordinates.values[i] = number.isEmpty() ? 0 : Integer.parseInt(number);
        }
        return coordinates;
    }
}
