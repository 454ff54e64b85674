// Stand-in for the game's GuiGraphics: draws nothing, records each string drawn with its place and colour; not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {
    }

    public final List<Text> strings = new ArrayList<>();

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        strings.add(new Text(string, x - font.width(string) / 2, y, color));
    }

    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        String string = text.getString();
        strings.add(new Text(string, x, y, color));
        return x + font.width(string);
    }

    /** fill */
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
    }

    /** renderTooltip */
    public void m_280153_(Font font, ItemStack stack, int mouseX, int mouseY) {
    }
}
