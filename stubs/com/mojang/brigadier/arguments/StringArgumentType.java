// Stand-in for Brigadier's StringArgumentType: only what this mod calls; not the real class.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static ArgumentType<String> greedyString() {
        return reader -> {
            String text = "";
            while (reader.canRead()) {
                text += reader.read();
            }
            return text;
        };
    }

    public static String getString(CommandContext<?> ctx, String name) {
        return ctx.getArgument(name, String.class);
    }
}
