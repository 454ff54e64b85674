/*
 * Turns server packets about a watcher into feedback on the client. handleAlert builds a
 * translated chat line from the packet's fields and plays a sound chosen by the alert flag.
 * handleConfig hands configuration to the watcher screen only when that screen is open for the
 * same block. The helpers formatAmount, subjectName and subjectIcon are shared with
 * FactoryWatcherScreen, so alerts and the screen show amounts and subjects the same way.
 */
package com.brarira.client;

import com.brarira.blockentity.WatcherMode;
import com.brarira.network.WatcherAlertPacket;
import com.brarira.network.WatcherConfigPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-side packet logic.
 */
public final class ClientPacketHandlers {

    private ClientPacketHandlers() {
    }

    public static void handleAlert(WatcherAlertPacket packet) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // With no local player there is nobody to show the alert to, so the packet is dropped.
        if (player == null) {
            return;
        }
        BlockPos pos = packet.pos();
        Component posText = Component.m_237113_(pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_());
        // Both keys get the same five arguments in the same order: monitor name, amount, subject,
        // threshold and position text.
        Component message = Component.m_237110_(packet.alert()
                        ? "chat.brarira.low" : "chat.brarira.recovered",
                packet.monitorName(),
                formatAmount(packet.mode(), packet.amount()),
                subjectName(packet.mode(), packet.subject()),
                formatAmount(packet.mode(), packet.threshold()),
                posText);

        player.m_5661_(message, false);
        // A low alert plays at pitch 0.9 and a recovery at pitch 1.5, both at volume 0.7.
        if (packet.alert()) {
            player.m_5496_(SoundEvents.f_12216_.m_203334_(), 0.7f, 0.9f);
        } else {
            player.m_5496_(SoundEvents.f_12211_.m_203334_(), 0.7f, 1.5f);
        }
    }

    public static void handleConfig(WatcherConfigPacket packet) {
        Minecraft mc = Minecraft.m_91087_();
        // A config packet for another block, or one that arrives while no watcher screen is open,
        // is ignored.
        if (mc.f_91080_ instanceof FactoryWatcherScreen screen && screen.isFor(packet.pos())) {
            screen.applyConfig(packet);
        }
    }

    /** A raw stored amount: millibuckets for fluids, otherwise a plain item count clamped at zero. */
    static Component formatAmount(WatcherMode mode, int amount) {
        if (mode == WatcherMode.FLUID) {
            return Component.m_237110_("gui.brarira.millibuckets", amount);
        }
        // A negative count such as -3 shows as 0, while the fluid branch above passes the value
        // through unchanged.
        return Component.m_237113_(Integer.toString(Math.max(0, amount)));
    }

    /** Human name for the watched thing (falls back to the raw id if unparsable or not registered). */
    static Component subjectName(WatcherMode mode, String subjectId) {
        ResourceLocation id = ResourceLocation.m_135820_(subjectId);
        // A null result means the text is not a valid id, so the raw string is shown.
        if (id == null) {
            return Component.m_237113_(subjectId);
        }
        if (mode == WatcherMode.FLUID) {
            Fluid fluid = ForgeRegistries.FLUIDS.getValue(id);
            // The key is checked with containsKey, so an unknown id shows the raw string, and a
            // known fluid is named through a 1000 mB stack.
            return !ForgeRegistries.FLUIDS.containsKey(id) ? Component.m_237113_(subjectId)
                    : new FluidStack(fluid, 1000).getDisplayName();
        }
        Item item = ForgeRegistries.ITEMS.getValue(id);
        return !ForgeRegistries.ITEMS.containsKey(id) ? Component.m_237113_(subjectId) : new ItemStack(item).m_41786_();
    }

    /** Item icon for the watched thing; empty when it is unknown or a fluid has no bucket form. */
    static ItemStack subjectIcon(WatcherMode mode, String subjectId) {
        ResourceLocation id = ResourceLocation.m_135820_(subjectId);
        if (id == null) {
            return ItemStack.f_41583_;
        }
        if (mode == WatcherMode.FLUID) {
            Fluid fluid = ForgeRegistries.FLUIDS.getValue(id);
            if (fluid == null) {
                return ItemStack.f_41583_;
            }
            Item bucket = fluid.m_6859_();
            // A fluid whose bucket item is Items.f_41852_ gives an empty stack, which the screen
            // treats as no icon.
            return bucket == Items.f_41852_ ? ItemStack.f_41583_ : new ItemStack(bucket);
        }
        Item item = ForgeRegistries.ITEMS.getValue(id);
        return item == null ? ItemStack.f_41583_ : new ItemStack(item);
    }
}
