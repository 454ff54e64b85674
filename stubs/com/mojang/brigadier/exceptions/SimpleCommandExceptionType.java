// Stand-in for Brigadier's SimpleCommandExceptionType: only what this mod calls; not the real class.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public record SimpleCommandExceptionType(Message message) {
    public CommandSyntaxException create() {
        return new CommandSyntaxException(message);
    }
}
