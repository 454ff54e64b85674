// Stand-in for Brigadier's Message: only what this mod calls; not the real class.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
