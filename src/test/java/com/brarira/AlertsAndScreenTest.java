/*
 * Checks, on a booted server with its client, how stock alerts reach players and how the settings
 * screen reads and changes a watcher. Most tests put 200 iron ingots in the chest beside the
 * watcher and then move the threshold across 200 to cause low and recovered lines, comparing the
 * client player's recorded chat lines and sounds. The screen tests use the block as the test
 * player, draw the opened screen into a GuiGraphics that records its strings, and press buttons
 * found by their labels.
 */
package com.brarira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brarira.blockentity.FactoryWatcherBlockEntity;
import com.brarira.blockentity.WatcherMode;
import com.brarira.client.ClientPacketHandlers;
import com.brarira.client.FactoryWatcherScreen;
import com.brarira.menu.FactoryWatcherMenu;
import com.brarira.network.WatcherAlertPacket;
import com.brarira.network.WatcherConfigPacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

class AlertsAndScreenTest extends GameTest {
    /**
     * Expected line for 200 items against threshold 300, at the watcher's position 1, 64, 0, under
     * the default name.
     */
    static final String LOW = "[Iron Storage] Low stock: 200 Iron Ingot left (threshold 300) at 1, 64, 0";
    /**
     * Recovery line once the threshold drops to 100 and the 200 in stock is above it again.
     */
    static final String RECOVERED = "[Iron Storage] Stock recovered: 200 Iron Ingot (threshold 100) at 1, 64, 0";

    /**
     * Gives a watcher counting 200 iron against the default threshold 128, so its status starts OK
     * and no line is sent yet.
     */
    FactoryWatcherBlockEntity watcherBesideIron() {
        chest(new ItemStack(Items.f_42416_, 200));
        tick(5);
        return watcher();
    }

    @Test
    void onlyPlayersInRangeGetTheLowAndRecoveryLinesWithTheirSounds() {
        // About 99 blocks from the watcher along x, beyond the default 64-block radius, so this
        // player must receive no packet at all.
        ServerPlayer far = server.m_6846_().join("Far", level, 100.5, 64, 0.5);
        FactoryWatcherBlockEntity watcher = watcherBesideIron();
        // 300 is above the 200 in stock, which raises the low alert; 100 is below it, which sends
        // the recovery.
        watcher.setThreshold(300);
        watcher.setThreshold(100);
        assertEquals(List.of(LOW, RECOVERED), client.chatLines);
        // Each line comes with its sound: a pling for the low alert and a chime for the recovery,
        // both at volume 0.7.
        assertEquals(List.of("minecraft:block.note_block.pling volume 0.7 pitch 0.9",
                "minecraft:block.note_block.chime volume 0.7 pitch 1.5"), client.sounds);
        assertEquals(List.of(), far.packetsReceived);
    }

    @Test
    void otherDimensionsGetNothingAndTheOwnerIsToldFromAfar() {
        // The owner stands about 499 blocks off in the same level, while the test player moves to
        // the Nether at nearly the watcher's coordinates and so gets no chat line.
        ServerPlayer owner = server.m_6846_().join("Owner", level, 500.5, 64, 0.5);
        player.teleportTo(server.getLevel(Level.NETHER), 1.5, 64, 0.5);
        FactoryWatcherBlockEntity watcher = watcherBesideIron();
        watcher.setOwner(owner);
        watcher.setThreshold(300);
        assertEquals(List.of(), client.chatLines);
        // The owner still gets an alert packet with its alert flag set, although far outside the
        // radius.
        assertTrue(((WatcherAlertPacket) owner.packetsReceived.get(0)).alert());
    }

    @Test
    void noRecoveryLineWhenSwitchedOffAndNoSecondAlertInsideTheCooldown() throws Exception {
        // With recovery lines off, the low crossing three ticks later falls inside the default 60
        // s cooldown and is dropped, so only the first line appears.
        config("notifyOnRecovery = true", "notifyOnRecovery = false");
        FactoryWatcherBlockEntity watcher = watcherBesideIron();
        watcher.setThreshold(300);
        watcher.setThreshold(100);
        tick(3);
        watcher.setThreshold(300);
        assertEquals(List.of(LOW), client.chatLines);
    }

    @Test
    void aRecoveryResetsTheCooldown() {
        // Same steps with recovery lines on: the recovery resets the cooldown, so the second low
        // crossing is reported again.
        FactoryWatcherBlockEntity watcher = watcherBesideIron();
        watcher.setThreshold(300);
        watcher.setThreshold(100);
        tick(3);
        watcher.setThreshold(300);
        assertEquals(List.of(LOW, RECOVERED, LOW), client.chatLines);
    }

    FactoryWatcherScreen useWatcher() {
        BlockState state = level.getBlockState(WATCHER);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(WATCHER), Direction.UP, WATCHER);
        // Uses the block as the test player at the watcher's centre; CONSUME is the server-side
        // result, and the opened menu must then be the client's current screen.
        assertEquals(InteractionResult.CONSUME, state.m_60734_().m_6227_(state, level, WATCHER, player, InteractionHand.MAIN_HAND, hit));
        return assertInstanceOf(FactoryWatcherScreen.class, Minecraft.m_91087_().f_91080_);
    }

    /**
     * Ticks once, then draws the screen and returns the text of every string drawn, in order.
     */
    List<String> screenText(FactoryWatcherScreen screen) {
        tick(1);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.strings.stream().map(GuiGraphics.Text::text).toList();
    }

    void press(FactoryWatcherScreen screen, String label) {
        // Presses the first child whose message equals the label; orElseThrow fails the test at
        // once if a label changes.
        screen.children().stream().filter(widget -> widget.getMessage().getString().equals(label))
                .map(Button.class::cast).findFirst().orElseThrow().onPress();
    }

    @Test
    void theSettingsScreenShowsTheWatcherAndItsButtonsChangeIt() {
        FactoryWatcherBlockEntity watcher = watcherBesideIron();
        FactoryWatcherScreen screen = useWatcher();
        // Threshold 128 and owner None are the defaults for a watcher placed by command; 200 at or
        // above 128 reads OK.
        assertTrue(screenText(screen).containsAll(List.of("Factory Watcher", "Watching: Iron Ingot", "Threshold: 128",
                "Status: OK", "Amount: 200 items", "Owner: None", "Iron Storage", "Mode: Item", "Redstone: On")));
        // 128 + 100 - 1 gives 227, redstone turns off, and the held gold ingot becomes the watched
        // item; with no gold in the chest the status is Empty.
        press(screen, "+100");
        press(screen, "-1");
        press(screen, "Redstone: On");
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GOLD_INGOT));
        press(screen, "Use Held Item");
        assertTrue(screenText(screen).containsAll(List.of("Threshold: 227", "Status: Empty", "Redstone: Off", "Watching: Gold Ingot")));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.LAVA_BUCKET));
        press(screen, "Use Held Fluid");
        // After the held lava bucket sets the fluid, the mode button switches to Fluid with a 1000
        // mB threshold; the chest offers no fluid handler, so the amount is unknown.
        press(screen, "Mode: Item");
        assertEquals(Fluids.LAVA, watcher.getMonitoredFluid());
        assertTrue(screenText(screen).containsAll(List.of("Mode: Fluid", "Threshold: 1000 mB", "Watching: Lava", "Amount: unknown")));

        EditBox name = (EditBox) screen.children().stream().filter(EditBox.class::isInstance).findFirst().orElseThrow();
        // A click at 110, 165 must land in the name box and focus it; the typed text is appended
        // to the current name and key 257 submits it.
        assertTrue(screen.mouseClicked(110, 165, 0) && name.m_93696_());
        "  Ore".chars().forEach(c -> screen.charTyped((char) c, 0));
        screen.m_7933_(257, 0, 0);
        // The two spaces stay inside the name, whereas the name command trims its argument.
        assertEquals("Iron Storage  Ore", watcher.getMonitorName());
        name.m_94144_("   ");
        name.m_93692_(true);
        screen.m_7933_(257, 0, 0);
        // A name of only spaces is refused and the old name kept; the mode set earlier is also
        // unchanged.
        assertEquals("Iron Storage  Ore", watcher.getMonitorName(), "a blank name is refused");
        assertEquals(WatcherMode.FLUID, watcher.getMode());
    }

    @Test
    void theNameBoxKeepsTheInventoryKeyAndItsTextOverAResize() {
        FactoryWatcherBlockEntity watcher = watcherBesideIron();
        FactoryWatcherScreen screen = useWatcher();
        screen.mouseClicked(110, 165, 0);
        " Steel".chars().forEach(c -> {
            // Each character goes first as a key press of its upper-case code, so the E of Steel
            // arrives as the key for E and must not close the screen while the box has focus.
            screen.m_7933_(Character.toUpperCase(c), 0, 0);
            screen.charTyped((char) c, 0);
        });
        assertSame(screen, Minecraft.m_91087_().f_91080_, "typing an E keeps the screen open");
        // Rebuilding the screen at a new size must keep the typed text, and closing it then stores
        // the name without a key 257 press.
        screen.init(Minecraft.m_91087_(), 500, 300);
        screen.m_7379_();
        assertEquals("Iron Storage Steel", watcher.getMonitorName());
    }

    @Test
    void fluidAmountsPast32767ReachTheScreenWhole() {
        // Puts the test tank at CHEST with two tanks of 25000 of the default fluid and capacity
        // 25000 each, so the watcher reads 50000 of 75000 mB, both past 32767.
        level.m_7731_(CHEST, TANK_BLOCK.m_49966_(), 3);
        Tank tank = (Tank) level.m_7702_(CHEST);
        tank.capacity = 25000;
        tank.tanks[0] = new FluidStack(Fluids.f_76193_, 25000);
        tank.tanks[2] = new FluidStack(Fluids.f_76193_, 25000);
        FactoryWatcherBlockEntity watcher = watcher();
        watcher.setMode(WatcherMode.FLUID);
        watcher.setThreshold(60000);
        assertTrue(screenText(useWatcher()).containsAll(List.of("Threshold: 60000 mB", "Amount: 50000 mB of 75000 mB")));
    }

    @Test
    void theScreenIgnoresOtherWatchersAndClosesWhenThePlayerWalksAway() {
        watcherBesideIron();
        FactoryWatcherScreen screen = useWatcher();
        // A config packet for a watcher at another position must leave the open screen's values
        // untouched.
        ClientPacketHandlers.handleConfig(new WatcherConfigPacket(new BlockPos(9, 64, 9), "Other", "minecraft:gold_ingot",
                WatcherMode.ITEM, 1, true, "Someone"));
        assertTrue(screenText(screen).containsAll(List.of("Watching: Iron Ingot", "Iron Storage", "Owner: None")));
        assertInstanceOf(FactoryWatcherMenu.class, player.f_36096_);
        // About 29 blocks from the watcher; one tick later both the server menu and the client
        // screen are closed.
        player.setPos(30.5, 64, 0.5);
        tick(1);
        assertNull(player.f_36096_);
        assertNull(Minecraft.m_91087_().f_91080_);
    }
}
