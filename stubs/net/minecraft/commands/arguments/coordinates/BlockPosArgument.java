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

public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
    private static final SimpleCommandExceptionType ERROR_NOT_LOADED = error("That position is not loaded");
    private static final SimpleCommandExceptionType ERROR_OUT_OF_WORLD = error("That position is out of this world!");
    private static final SimpleCommandExceptionType ERROR_INCOMPLETE = error("Incomplete (expected 3 coordinates)");
    private static final SimpleCommandExceptionType ERROR_EXPECTED_INT = error("Expected integer");

    private static SimpleCommandExceptionType error(String text) {
        return new SimpleCommandExceptionType(new LiteralMessage(text));
    }

    /** One coordinate: a value, or an offset from the source's position when relative. */
    private record Coordinate(boolean relative, int value) {
        int resolve(double origin) {
            return relative ? (int) Math.floor(origin) + value : value;
        }
    }

    /** The three parsed coordinates, resolved against the source when the command runs. */
    public record Coordinates(Coordinate x, Coordinate y, Coordinate z) {
        BlockPos resolve(Vec3 origin) {
            return new BlockPos(x.resolve(origin.x()), y.resolve(origin.y()), z.resolve(origin.z()));
        }
    }

    /** blockPos */
    public static BlockPosArgument m_118239_() {
        return new BlockPosArgument();
    }

    /** getLoadedBlockPos: fails for a position outside the world or the loaded area. */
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
        Coordinate x = coordinate(reader);
        expectSpace(reader);
        Coordinate y = coordinate(reader);
        expectSpace(reader);
        return new Coordinates(x, y, coordinate(reader));
    }

    private static void expectSpace(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != ' ') {
            throw ERROR_INCOMPLETE.create();
        }
        reader.read();
    }

    private static Coordinate coordinate(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead()) {
            throw ERROR_INCOMPLETE.create();
        }
        boolean relative = reader.peek() == '~';
        if (relative) {
            reader.read();
            if (!reader.canRead() || reader.peek() == ' ') {
                return new Coordinate(true, 0);
            }
        }
        if (reader.peek() == ' ') {
            throw ERROR_EXPECTED_INT.create();
        }
        return new Coordinate(relative, reader.readInt());
    }
}
