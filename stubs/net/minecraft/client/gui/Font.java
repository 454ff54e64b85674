// Stand-in for the game's Font: a fixed 6 pixels a character; not the real class.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }
}
