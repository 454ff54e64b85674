// Stand-in for Brigadier's IntegerArgumentType: only what this mod calls; not the real class.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min) {
        return reader -> {
            int value = reader.readInt();
            // Only the lower bound is checked and the cursor is not moved back; Brigadier also
            // checks a maximum and resets the cursor on failure.
            if (value < min) {
                throw new CommandSyntaxException(new LiteralMessage(
                        "Integer must not be less than " + min + ", found " + value));
            }
            return value;
        };
    }

    public static int getInteger(CommandContext<?> ctx, String name) {
        return ctx.getArgument(name, Integer.class);
    }
}
