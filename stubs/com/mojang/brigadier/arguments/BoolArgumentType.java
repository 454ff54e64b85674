// Stand-in for Brigadier's BoolArgumentType: only what this mod calls; not the real class.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class BoolArgumentType {
    public static ArgumentType<Boolean> bool() {
        return reader -> {
            // Quoted input is refused here, unlike Brigadier's readBoolean, which also takes a
            // quoted true or false.
            String value = reader.readUnquotedString();
            if (!value.matches("true|false")) {
                throw new CommandSyntaxException(new LiteralMessage(
                        "Invalid boolean, expected true or false but found '" + value + "'"));
            }
            return Boolean.parseBoolean(value);
        };
    }

    public static boolean getBool(CommandContext<?> ctx, String name) {
        return ctx.getArgument(name, Boolean.class);
    }
}
