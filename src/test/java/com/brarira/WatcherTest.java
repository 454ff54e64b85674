/*
 * Checks the watcher's core behaviour on a running server: registration and config loading,
 * placing and ownership, item and fluid counting with the status each count gives, the redstone
 * output, and saving and reloading settings. Each test puts a chest or the test tank at CHEST,
 * places a watcher at WATCHER, and reads its getters after changing a setting or ticking the
 * server.
 */
package com.brarira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brarira.block.FactoryWatcherBlock;
import com.brarira.blockentity.FactoryWatcherBlockEntity;
import com.brarira.blockentity.MonitorStatus;
import com.brarira.blockentity.WatcherMode;
import com.brarira.registry.ModBlocks;
import com.brarira.registry.ModItems;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class WatcherTest extends GameTest {

    @Test
    void loadingRegistersTheWatcherAndReadsTheConfig() {
        ResourceLocation id = new ResourceLocation("brarira", "factory_watcher");
        // Block, item, block entity type and menu type must all be registered under the same id.
        assertTrue(ForgeRegistries.BLOCKS.containsKey(id) && ForgeRegistries.ITEMS.containsKey(id)
                && ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(id) && ForgeRegistries.MENU_TYPES.containsKey(id));
        assertTrue(BrariRaConfig.SPEC.isLoaded());
        run("brarira info 1 64 0");
        // No watcher has been placed on this fresh server yet, so info at its position fails.
        assertEquals(List.of("There is no Factory Watcher at that position"), output);
    }

    @Test
    void configIsWrittenWithDefaultsAndBadValuesFallBack() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("cooldownSeconds = 60"));
        // Interval 5 is taken, while the negative cooldown, a number given for the name and the
        // removed radius each fall back to 60, Iron Storage and 64.0; the file then holds the
        // default cooldown again.
        config("checkIntervalTicks = 20", "checkIntervalTicks = 5");
        config("cooldownSeconds = 60", "cooldownSeconds = -3");
        config("monitorName = \"Iron Storage\"", "monitorName = 12");
        config("radius = 64.0", "");
        assertEquals(5, BrariRaConfig.checkIntervalTicks());
        assertEquals(60, BrariRaConfig.notificationCooldownSeconds());
        assertEquals("Iron Storage", BrariRaConfig.defaultMonitorName());
        assertEquals(64.0, BrariRaConfig.notificationRadius());
        assertTrue(Files.readString(CONFIG).contains("cooldownSeconds = 60"));
    }

    @Test
    void placingRecordsTheOwnerAndStartsUnpowered() {
        // Placing through the block item as Dev records Dev as owner and leaves POWERED false.
        assertTrue(((BlockItem) ModItems.FACTORY_WATCHER.get()).place(level, WATCHER, player, ItemStack.f_41583_));
        assertFalse(level.getBlockState(WATCHER).m_61143_(FactoryWatcherBlock.POWERED));
        FactoryWatcherBlockEntity watcher = (FactoryWatcherBlockEntity) level.m_7702_(WATCHER);
        assertEquals("Dev", watcher.getOwnerName());
        // With no container beside it, the status stays UNKNOWN even after a full 20-tick
        // interval.
        assertEquals(MonitorStatus.UNKNOWN, watcher.getStatus(), "a watcher with no container stays unknown");
        tick(20);
        assertEquals(MonitorStatus.UNKNOWN, watcher.getStatus());
    }

    @Test
    void itemWatchingCountsTheItemInTheContainerBesideOnEachInterval() {
        // Slots 0 and 2 hold 64 + 40 = 104 iron, and gold is not counted; 104 is below the default
        // 128, hence LOW.
        var chest = chest(new ItemStack(Items.f_42416_, 64), new ItemStack(Items.GOLD_INGOT, 30), new ItemStack(Items.f_42416_, 40));
        FactoryWatcherBlockEntity watcher = watcher();
        assertEquals(104, watcher.getLastCount());
        assertEquals(MonitorStatus.LOW, watcher.getStatus());
        // The extra 64 is seen only on the 20th tick: 19 ticks still read 104, one more reads 168,
        // which is OK and no longer low.
        chest.setItem(5, new ItemStack(Items.f_42416_, 64));
        tick(19);
        assertEquals(104, watcher.getLastCount());
        tick(1);
        assertEquals(168, watcher.getLastCount());
        assertEquals(MonitorStatus.OK, watcher.getStatus());
        assertFalse(watcher.isLowStock());
    }

    @Test
    void aLostContainerKeepsTheAlertStateAndZeroIsEmpty() {
        chest(new ItemStack(Items.f_42416_, 10));
        FactoryWatcherBlockEntity watcher = watcher();
        assertTrue(watcher.isLowStock());
        // Removing the chest makes the next check UNKNOWN with UNKNOWN_COUNT, yet low stock and
        // POWERED stay set from the last real count.
        level.m_7731_(CHEST, Blocks.AIR.m_49966_(), 3);
        tick(20);
        assertEquals(MonitorStatus.UNKNOWN, watcher.getStatus());
        assertEquals(FactoryWatcherBlockEntity.UNKNOWN_COUNT, watcher.getLastCount());
        assertTrue(watcher.isLowStock());
        assertTrue(level.getBlockState(WATCHER).m_61143_(FactoryWatcherBlock.POWERED));
        chest();
        // A fresh empty chest counts 0, and 0 against threshold 0 is EMPTY but not low.
        watcher.setThreshold(0);
        assertEquals(MonitorStatus.EMPTY, watcher.getStatus());
        assertFalse(watcher.isLowStock());
    }

    @Test
    void fluidWatchingSumsTheFluidOverTanksAndIsFullAtCapacity() {
        level.m_7731_(CHEST, TANK_BLOCK.m_49966_(), 3);
        Tank tank = (Tank) level.m_7702_(CHEST);
        FactoryWatcherBlockEntity watcher = watcher();
        // Default tanks hold 1500 + 500 = 2000 of the default fluid out of 3 × 1000, at or above
        // the 1000 mB fluid threshold, so OK; lava alone is 700, hence LOW.
        watcher.setMode(WatcherMode.FLUID);
        assertEquals(2000, watcher.getLastCount());
        assertEquals(3000, watcher.getTankCapacityMb());
        assertEquals(MonitorStatus.OK, watcher.getStatus());
        watcher.setMonitoredFluid(Fluids.LAVA);
        assertEquals(MonitorStatus.LOW, watcher.getStatus());
        tank.tanks[0] = new FluidStack(Fluids.LAVA, 1000);
        // Lava now totals 1000 + 700 + 1300 = 3000, equal to the capacity, which reads FULL.
        tank.tanks[2] = new FluidStack(Fluids.LAVA, 1300);
        tick(20);
        assertEquals(3000, watcher.getLastCount());
        assertEquals(MonitorStatus.FULL, watcher.getStatus());
    }

    @Test
    void redstoneSignalFollowsLowStockWhileEnabled() {
        chest(new ItemStack(Items.f_42416_, 10));
        FactoryWatcherBlockEntity watcher = watcher();
        BlockState state = level.getBlockState(WATCHER);
        assertTrue(state.m_60734_().m_7899_(state));
        assertEquals(15, state.m_60734_().m_6378_(state, level, WATCHER, Direction.UP));
        // Disabling redstone drops the signal to 0 although stock is still low; re-enabling with
        // threshold 5 below the 10 in stock leaves POWERED false.
        watcher.setRedstoneEnabled(false);
        state = level.getBlockState(WATCHER);
        assertTrue(watcher.isLowStock());
        assertEquals(0, state.m_60734_().m_6378_(state, level, WATCHER, Direction.UP));
        watcher.setRedstoneEnabled(true);
        watcher.setThreshold(5);
        assertFalse(level.getBlockState(WATCHER).m_61143_(FactoryWatcherBlock.POWERED));
    }

    @Test
    void savedSettingsReadBackTheSameAndUnknownIdsFallBack() {
        FactoryWatcherBlockEntity watcher = watcher();
        watcher.setOwner(player);
        watcher.setMonitoredItem(Items.GOLD_INGOT);
        watcher.setMode(WatcherMode.FLUID);
        watcher.setMonitoredFluid(Fluids.LAVA);
        watcher.setThreshold(300);
        watcher.setMonitorName("Lava Tank");
        watcher.setRedstoneEnabled(false);
        // Round trip: every setting written to the tag must read back the same into a new block
        // entity.
        CompoundTag tag = watcher.m_187482_();
        FactoryWatcherBlockEntity loaded = new FactoryWatcherBlockEntity(WATCHER, ModBlocks.FACTORY_WATCHER.get().m_49966_());
        loaded.m_142466_(tag);
        assertEquals(WatcherMode.FLUID, loaded.getMode());
        assertEquals(Items.GOLD_INGOT, loaded.getMonitoredItem());
        assertEquals(Fluids.LAVA, loaded.getMonitoredFluid());
        assertEquals(300, loaded.getThreshold());
        assertEquals("Lava Tank", loaded.getMonitorName());
        assertFalse(loaded.isRedstoneEnabled());
        assertEquals("Dev", loaded.getOwnerName());

        CompoundTag unknown = new CompoundTag();
        unknown.m_128359_("MonitoredItem", "nothere:gadget");
        unknown.m_128359_("MonitoredFluid", "minecraft:empty");
        unknown.m_128359_("Mode", "gas");
        // Unknown ids and an unknown mode fall back to the default item, the default fluid and
        // ITEM; absent keys reset redstone to enabled and clear the owner rather than keeping the
        // values loaded before.
        loaded.m_142466_(unknown);
        assertEquals(Items.f_42416_, loaded.getMonitoredItem());
        assertEquals(Fluids.f_76193_, loaded.getMonitoredFluid());
        assertEquals(WatcherMode.ITEM, loaded.getMode());
        assertTrue(loaded.isRedstoneEnabled());
        assertNull(loaded.getOwnerName());
    }
}
