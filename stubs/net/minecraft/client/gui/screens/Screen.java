// Stand-in for the game's Screen: widgets, key, character and mouse input; not the real class.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public abstract class Screen {
    public static final int KEY_ESCAPE = 256;

    /** title */
    protected final Component f_96539_;
    @Nullable protected Minecraft f_96541_;
    /** font */
    protected Font f_96547_;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    /** addRenderableWidget */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() {
        return Collections.unmodifiableList(widgets);
    }

    /** render */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) {
            widget.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** keyPressed */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return widgets.stream().anyMatch(widget -> widget.m_93696_() && widget.m_7933_(keyCode, scanCode, modifiers));
    }

    public boolean charTyped(char c, int modifiers) {
        return widgets.stream().anyMatch(widget -> widget.m_93696_() && widget.charTyped(c, modifiers));
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any mouse button clicks the first widget under the point, and no sound plays; the game's
        // widgets take only the left button by default and play a click sound.
        AbstractWidget clicked = widgets.stream().filter(widget -> widget.isMouseOver(mouseX, mouseY)).findFirst().orElse(null);
        widgets.forEach(widget -> widget.m_93692_(widget == clicked));
        if (clicked != null) {
            clicked.onClick(mouseX, mouseY);
        }
        return clicked != null;
    }

    /** onClose */
    public void m_7379_() {
        f_96541_.setScreen(null);
    }

    /** isPauseScreen */
    public boolean m_7043_() {
        return true;
    }
}
