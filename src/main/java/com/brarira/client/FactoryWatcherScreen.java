/*
 * Draws a watcher's settings and status panel and turns clicks into numbered button presses on the
 * open menu. Mode, redstone flag, threshold, status, amount and capacity are read from the menu's
 * synced values on every frame. The subject id and owner name are held in this screen and stay
 * empty until applyConfig copies them from a config packet. The monitor name is edited here and
 * sent to the server as a SetMonitorNamePacket when Enter is pressed in the name box, and again
 * when the screen closes.
 */
package com.brarira.client;

import com.brarira.blockentity.FactoryWatcherBlockEntity;
import com.brarira.blockentity.MonitorStatus;
import com.brarira.blockentity.WatcherMode;
import com.brarira.menu.FactoryWatcherMenu;
import com.brarira.network.ModNetwork;
import com.brarira.network.SetMonitorNamePacket;
import com.brarira.network.WatcherConfigPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Settings/status screen for a Factory Watcher.
 */
public class FactoryWatcherScreen extends AbstractContainerScreen<FactoryWatcherMenu> {
    private static final int PANEL_WIDTH = 240;
    private static final int PANEL_HEIGHT = 212;

    private static final int COLOR_PANEL = 0xF0181818;
    private static final int COLOR_HEADER = 0xF0303030;
    private static final int TEXT_MUTED = 0xA0A0A0;
    private static final int TEXT_NORMAL = 0xFFFFFF;
    private static final int COLOR_OK = 0x55FF55;
    private static final int COLOR_ALERT = 0xFF5555;
    private static final int COLOR_UNKNOWN = 0x808080;

    private Button modeButton;
    private Button redstoneButton;
    private EditBox nameBox;

    private String subjectId = "";
    private String ownerName = "";

    public FactoryWatcherScreen(FactoryWatcherMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The panel is 240 by 212, and both the background fill and the centred title read these
        // size fields.
        this.f_97726_ = PANEL_WIDTH;
        this.f_97727_ = PANEL_HEIGHT;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // The buttons sit in two columns at x offsets 12 and 124, each 104 wide, so the right
        // column ends at 228 inside the 240-wide panel.
        this.modeButton = m_142416_(Button.m_253074_(modeLabel(),
                        button -> click(FactoryWatcherMenu.BUTTON_TOGGLE_MODE))
                .m_252987_(f_97735_ + 12, f_97736_ + 24, 104, 20).m_253136_());
        this.redstoneButton = m_142416_(Button.m_253074_(redstoneLabel(),
                        button -> click(FactoryWatcherMenu.BUTTON_TOGGLE_REDSTONE))
                .m_252987_(f_97735_ + 124, f_97736_ + 24, 104, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.brarira.use_held_item"),
                        button -> click(FactoryWatcherMenu.BUTTON_USE_HELD_ITEM))
                .m_252987_(f_97735_ + 12, f_97736_ + 72, 104, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.brarira.use_held_fluid"),
                        button -> click(FactoryWatcherMenu.BUTTON_USE_HELD_FLUID))
                .m_252987_(f_97735_ + 124, f_97736_ + 72, 104, 20).m_253136_());

        // Pairs of {menu button id, threshold step}.
        int[][] thresholdButtons = {
                {FactoryWatcherMenu.BUTTON_THRESHOLD_DOWN_100, -100},
                {FactoryWatcherMenu.BUTTON_THRESHOLD_DOWN_10, -10},
                {FactoryWatcherMenu.BUTTON_THRESHOLD_DOWN_1, -1},
                {FactoryWatcherMenu.BUTTON_THRESHOLD_UP_1, 1},
                {FactoryWatcherMenu.BUTTON_THRESHOLD_UP_10, 10},
                {FactoryWatcherMenu.BUTTON_THRESHOLD_UP_100, 100}};
        // Each button sits 28 pixels right of the one before it, so the six 26-wide buttons span x
        // 12 to 178 and leave room for reset at 184. Negative steps already carry their sign, so
        // -10 stays "-10" and 10 becomes "+10". The per-iteration local id lets each lambda send
        // its own button id.
        for (int i = 0; i < thresholdButtons.length; i++) {
            int id = thresholdButtons[i][0];
            int delta = thresholdButtons[i][1];
            m_142416_(Button.m_253074_(Component.m_237113_((delta > 0 ? "+" : "") + delta),
                            button -> click(id))
                    .m_252987_(f_97735_ + 12 + i * 28, f_97736_ + 108, 26, 18).m_253136_());
        }
        m_142416_(Button.m_253074_(Component.m_237115_("gui.brarira.threshold.reset"),
                        button -> click(FactoryWatcherMenu.BUTTON_THRESHOLD_RESET))
                .m_252987_(f_97735_ + 184, f_97736_ + 108, 44, 18).m_253136_());

        // A re-init, such as on a window resize, keeps the text already in the name box.
        String name = nameBox == null ? "" : nameBox.m_94155_();
        this.nameBox = new EditBox(f_96547_, f_97735_ + 12, f_97736_ + 144, 216, 18,
                Component.m_237115_("gui.brarira.name"));
        // Names are capped on the client side too.
        this.nameBox.m_94199_(FactoryWatcherBlockEntity.MAX_MONITOR_NAME_LENGTH);
        this.nameBox.m_94144_(name);
        m_142416_(nameBox);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, COLOR_PANEL);
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + 20, COLOR_HEADER);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Labels are drawn in render instead.
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Refresh the toggle labels from the synced menu state.
        if (modeButton != null) {
            modeButton.m_93666_(modeLabel());
            redstoneButton.m_93666_(redstoneLabel());
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        WatcherMode mode = f_97732_.syncedMode();
        graphics.m_280653_(f_96547_, f_96539_, f_97735_ + f_97726_ / 2, f_97736_ + 6, TEXT_NORMAL);

        // Monitored item/fluid icon at the left, name next to it.
        ItemStack icon = ClientPacketHandlers.subjectIcon(mode, subjectId);
        // An empty stack, for an unknown id or a fluid with no bucket, draws neither an icon nor a
        // tooltip.
        if (!icon.m_41619_()) {
            graphics.m_280480_(icon, f_97735_ + 12, f_97736_ + 48);
            // The hover test uses the same 12, 48 offset and 16 by 16 size as the icon, so the
            // tooltip appears only over what is drawn.
            if (m_6774_(12, 48, 16, 16, mouseX, mouseY)) {
                graphics.m_280153_(f_96547_, icon, mouseX, mouseY);
            }
        }
        // An empty subject id, as it is before any config packet arrives, shows the none text
        // instead of being looked up.
        Component subject = subjectId.isEmpty()
                ? Component.m_237115_("gui.brarira.none")
                : ClientPacketHandlers.subjectName(mode, subjectId);
        graphics.m_280614_(f_96547_, Component.m_237110_("gui.brarira.monitored", subject),
                f_97735_ + 34, f_97736_ + 52, TEXT_NORMAL, false);

        graphics.m_280614_(f_96547_,
                Component.m_237110_("gui.brarira.threshold",
                        ClientPacketHandlers.formatAmount(mode, f_97732_.syncedThreshold())),
                f_97735_ + 12, f_97736_ + 96, TEXT_MUTED, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("gui.brarira.name"),
                f_97735_ + 12, f_97736_ + 132, TEXT_MUTED, false);

        // The text comes from the synced status, and the colour comes from statusColor, so the
        // line updates as the menu syncs.
        graphics.m_280614_(f_96547_, statusLine(), f_97735_ + 12, f_97736_ + 168, statusColor(), false);
        graphics.m_280614_(f_96547_, amountLine(mode), f_97735_ + 12, f_97736_ + 180, TEXT_MUTED, false);
        Component owner = Component.m_237110_("gui.brarira.owner",
                ownerName.isEmpty() ? Component.m_237115_("gui.brarira.none") : ownerName);
        graphics.m_280614_(f_96547_, owner, f_97735_ + 12, f_97736_ + 192, TEXT_MUTED, false);
    }

    private Component modeLabel() {
        return Component.m_237110_("gui.brarira.mode",
                Component.m_237115_(f_97732_.syncedMode().translationKey()));
    }

    private Component redstoneLabel() {
        return Component.m_237110_("gui.brarira.redstone",
                Component.m_237115_(f_97732_.syncedRedstoneEnabled() ? "gui.brarira.on" : "gui.brarira.off"));
    }

    private Component statusLine() {
        return Component.m_237110_("gui.brarira.status",
                Component.m_237115_(f_97732_.syncedStatus().translationKey()));
    }

    private Component amountLine(WatcherMode mode) {
        // Without a monitor the amount is unknown, so neither the amount nor the capacity is
        // shown.
        if (!f_97732_.syncedHasMonitor()) {
            return Component.m_237115_("gui.brarira.amount.unknown");
        }
        int amount = f_97732_.syncedAmount();
        // Fluids show the formatted millibucket amount together with the synced capacity.
        if (mode == WatcherMode.FLUID) {
            return Component.m_237110_("gui.brarira.amount.fluid",
                    ClientPacketHandlers.formatAmount(mode, amount), f_97732_.syncedCapacityMb());
        }
        // Item amounts pass the raw synced number, not the zero-clamped text from formatAmount.
        return Component.m_237110_("gui.brarira.amount", amount);
    }

    private int statusColor() {
        // Unknown status takes precedence over the low-stock flag, so the line stays grey even
        // when that flag is set.
        if (f_97732_.syncedStatus() == MonitorStatus.UNKNOWN) {
            return COLOR_UNKNOWN;
        }
        return f_97732_.syncedLowStock() ? COLOR_ALERT : COLOR_OK;
    }

    private void click(int buttonId) {
        // Nothing happens unless both the client and its f_91072_ are present. The button id is
        // passed along with the menu's f_38840_.
        if (this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, buttonId);
        }
    }

    /** Lets the client packet handlers verify the open screen still belongs to this block. */
    public boolean isFor(BlockPos pos) {
        return f_97732_.isFor(pos);
    }

    public void applyConfig(WatcherConfigPacket packet) {
        // These are the only assignments to subjectId and ownerName. The name box text is
        // replaced, so anything typed but not yet sent is lost. The name box must already exist,
        // which holds once init has run.
        this.subjectId = packet.subjectId();
        this.ownerName = packet.ownerName();
        this.nameBox.m_94144_(packet.monitorName());
    }

    private void sendName() {
        if (nameBox != null) {
            // The text is sent as it stands, even when empty, together with the menu's position.
            // Enter and closing both call this, so a single edit can be sent twice.
            ModNetwork.CHANNEL.sendToServer(new SetMonitorNamePacket(f_97732_.getPos(), nameBox.m_94155_()));
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter or keypad Enter in the name box submits the name.
        if (nameBox != null && nameBox.m_93696_() && (keyCode == 257 || keyCode == 335)) {
            sendName();
            // Unfocusing after sending lets later keys reach the normal screen handling again.
            nameBox.m_93692_(false);
            return true;
        }
        // A focused name box keeps every other key but Escape, so typing the inventory key's letter
        // does not close the screen.
        if (nameBox != null && nameBox.m_93696_() && keyCode != 256) {
            nameBox.m_7933_(keyCode, scanCode, modifiers);
            return true;
        }
        // Escape always reaches here, even while the box is focused, so the screen can still
        // close.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        // Closing always submits the current name, so text typed without pressing Enter is still
        // sent.
        sendName();
        super.m_7379_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
