// Stand-in for Brigadier's LiteralMessage: only what this mod calls; not the real class.
package com.mojang.brigadier;

public record LiteralMessage(String text) implements Message {
    @Override
    public String getString() {
        return text;
    }
}
