/*
 * Container menu for a factory watcher block that has no item slots, only numbered buttons and a
 * block of synced integers. On the server it wraps the block entity: button ids from the screen
 * change the watcher, and WatcherData reads its live values on every call. On the client it is
 * built from a network buffer with no block entity, and a plain array of the same size is filled
 * by sync. The synced getters rebuild each value from two 16-bit halves, so client and server read
 * it the same way. Some buttons also push a WatcherConfigPacket back to the clicking player.
 */
package com.brarira.menu;

import com.brarira.BrariRaConfig;
import com.brarira.blockentity.FactoryWatcherBlockEntity;
import com.brarira.blockentity.MonitorStatus;
import com.brarira.blockentity.WatcherMode;
import com.brarira.network.ModNetwork;
import com.brarira.network.WatcherConfigPacket;
import com.brarira.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class FactoryWatcherMenu extends AbstractContainerMenu {

    /**
     * Button ids sent by the screen and handled by the switch below; the values run from 0 to 10,
     * and any other id is refused.
     */
    public static final int BUTTON_THRESHOLD_DOWN_100 = 0;
    public static final int BUTTON_THRESHOLD_DOWN_10 = 1;
    public static final int BUTTON_THRESHOLD_DOWN_1 = 2;
    public static final int BUTTON_THRESHOLD_UP_1 = 3;
    public static final int BUTTON_THRESHOLD_UP_10 = 4;
    public static final int BUTTON_THRESHOLD_UP_100 = 5;
    public static final int BUTTON_THRESHOLD_RESET = 6;
    public static final int BUTTON_TOGGLE_REDSTONE = 7;
    public static final int BUTTON_TOGGLE_MODE = 8;
    public static final int BUTTON_USE_HELD_ITEM = 9;
    public static final int BUTTON_USE_HELD_FLUID = 10;

    /**
     * Slot indexes into the synced ContainerData. DATA_SIZE must stay one past the highest index,
     * or the client array is too short for the last slot. Slots sync as 16-bit shorts, so each
     * value also has a slot DATA_SIZE further on that holds its high 16 bits.
     */
    public static final int DATA_MODE = 0;
    public static final int DATA_THRESHOLD = 1;
    public static final int DATA_REDSTONE_ENABLED = 2;
    public static final int DATA_AMOUNT = 3;
    public static final int DATA_LOW_STOCK = 4;
    public static final int DATA_HAS_MONITOR = 5;
    public static final int DATA_STATUS = 6;
    public static final int DATA_CAPACITY_MB = 7;
    public static final int DATA_COOLDOWN_SECONDS = 8;
    public static final int DATA_SIZE = 9;

    /**
     * Squared distance, so 64.0 allows up to 8 blocks from the block centre.
     */
    private static final double MAX_DISTANCE_SQR = 64.0D;

    private final BlockPos pos;
    /**
     * Null on the client copy of the menu built by fromNetwork; every path that touches the
     * watcher checks for null first or is reached only after such a check.
     */
    @Nullable private final FactoryWatcherBlockEntity watcher;
    /**
     * Either WatcherData on the server or a plain array on the client, and in both cases DATA_SIZE
     * * 2 slots.
     */
    private final ContainerData data;

    /**
     * Server-side entry point; it takes the position from the block entity itself, so pos and
     * watcher always agree.
     */
    public FactoryWatcherMenu(int containerId, Inventory playerInventory, FactoryWatcherBlockEntity watcher) {
        this(containerId, playerInventory, watcher.m_58899_(), watcher);
    }

    /**
     * Client-side factory that reads only a block position from the buffer, so whatever opens the
     * menu must write exactly that position first.
     */
    public static FactoryWatcherMenu fromNetwork(int containerId, Inventory playerInventory, FriendlyByteBuf data) {
        BlockPos pos = data.m_130135_();
        return new FactoryWatcherMenu(containerId, playerInventory, pos, null);
    }

    private FactoryWatcherMenu(int containerId, Inventory playerInventory, BlockPos pos,
                               @Nullable FactoryWatcherBlockEntity watcher) {
        super(ModMenus.FACTORY_WATCHER.get(), containerId);
        this.pos = pos;
        this.watcher = watcher;
        // Both sides must register data of the same size, DATA_SIZE * 2, so the slot indexes line
        // up when values are synced.
        this.data = watcher != null ? new WatcherData(watcher) : new SimpleContainerData(DATA_SIZE * 2);
        m_38884_(this.data);
    }

    public BlockPos getPos() {
        return pos;
    }

    /**
     * Exact position match; SetMonitorNamePacket uses it to check that the sender's open menu is
     * for the watcher the packet names.
     */
    public boolean isFor(BlockPos other) {
        return pos.equals(other);
    }

    /**
     * The client copy has no watcher and refuses every id, as does a server copy whose watcher
     * reports m_58901_ as true. Threshold steps pass the raw sum on: a threshold of 5 with DOWN_10
     * calls setThreshold with -5.
     */
    @Override
    public boolean m_6366_(Player player, int id) {
        if (watcher == null || watcher.m_58901_()) {
            return false;
        }
        switch (id) {
            case BUTTON_THRESHOLD_DOWN_100 -> watcher.setThreshold(watcher.getThreshold() - 100);
            case BUTTON_THRESHOLD_DOWN_10 -> watcher.setThreshold(watcher.getThreshold() - 10);
            case BUTTON_THRESHOLD_DOWN_1 -> watcher.setThreshold(watcher.getThreshold() - 1);
            case BUTTON_THRESHOLD_UP_1 -> watcher.setThreshold(watcher.getThreshold() + 1);
            case BUTTON_THRESHOLD_UP_10 -> watcher.setThreshold(watcher.getThreshold() + 10);
            case BUTTON_THRESHOLD_UP_100 -> watcher.setThreshold(watcher.getThreshold() + 100);
            case BUTTON_THRESHOLD_RESET -> watcher.resetThresholdToDefault();
            case BUTTON_TOGGLE_REDSTONE -> watcher.setRedstoneEnabled(!watcher.isRedstoneEnabled());
            case BUTTON_TOGGLE_MODE -> watcher.setMode(watcher.getMode().next());
            case BUTTON_USE_HELD_ITEM -> useHeldItem(player);
            case BUTTON_USE_HELD_FLUID -> useHeldFluid(player);
            // Unknown ids return here, skipping both the config resend and the call after the
            // switch.
            default -> {
                return false;
            }
        }
        // These buttons also resend the settings packet to the clicking player.
        if (id == BUTTON_TOGGLE_MODE || id == BUTTON_USE_HELD_ITEM || id == BUTTON_USE_HELD_FLUID
                || id == BUTTON_THRESHOLD_RESET) {
            sendConfig(player);
        }
        // Reached only for the eleven recognised ids.
        m_38946_();
        return true;
    }

    /**
     * An empty held stack leaves the monitored target unchanged; watcher is non-null here because
     * the button handler returned early on null.
     */
    private void useHeldItem(Player player) {
        ItemStack held = player.m_21205_();
        if (!held.m_41619_()) {
            watcher.setMonitoredItem(held.m_41720_());
        }
    }

    /**
     * Monitors the fluid in the first tank of the held item, if there is any.
     */
    private void useHeldFluid(Player player) {
        // No fluid capability or zero tanks means there is nothing to read; an empty first tank is
        // ignored too, and later tanks are never checked.
        IFluidHandlerItem handler = player.m_21205_()
                .getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
        if (handler == null || handler.getTanks() == 0) {
            return;
        }
        FluidStack fluid = handler.getFluidInTank(0);
        if (!fluid.isEmpty()) {
            watcher.setMonitoredFluid(fluid.getFluid());
        }
    }

    /**
     * Acts only on the server copy, where the player is a ServerPlayer and a watcher exists; the
     * packet goes to that one player.
     */
    private void sendConfig(Player player) {
        if (watcher != null && player instanceof ServerPlayer serverPlayer) {
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                    WatcherConfigPacket.of(watcher));
        }
    }

    /**
     * Keeps the menu open only while a FactoryWatcherBlockEntity still stands at pos and the
     * player is within 8 blocks of its centre; on the client, where watcher is null, only these
     * two checks decide.
     */
    @Override
    public boolean m_6875_(Player player) {
        // A removed watcher makes the menu invalid at once.
        if (watcher != null && watcher.m_58901_()) {
            return false;
        }
        return player.m_9236_().m_7702_(pos) instanceof FactoryWatcherBlockEntity
                && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= MAX_DISTANCE_SQR;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // No slots, therefore nothing to shift-click.
        return ItemStack.f_41583_;
    }

    /**
     * Mode and status store an enum ordinal in the low slot only, so they are read directly
     * without joining the two halves.
     */
    public WatcherMode syncedMode() {
        return WatcherMode.byOrdinal(data.m_6413_(DATA_MODE));
    }

    public int syncedThreshold() {
        return synced(DATA_THRESHOLD);
    }

    /**
     * Booleans travel as 1 or 0, and any nonzero value reads as true.
     */
    public boolean syncedRedstoneEnabled() {
        return data.m_6413_(DATA_REDSTONE_ENABLED) != 0;
    }

    public int syncedAmount() {
        return synced(DATA_AMOUNT);
    }

    public boolean syncedLowStock() {
        return data.m_6413_(DATA_LOW_STOCK) != 0;
    }

    public boolean syncedHasMonitor() {
        return data.m_6413_(DATA_HAS_MONITOR) != 0;
    }

    public MonitorStatus syncedStatus() {
        return MonitorStatus.byOrdinal(data.m_6413_(DATA_STATUS));
    }

    public int syncedCapacityMb() {
        return synced(DATA_CAPACITY_MB);
    }

    public int syncedCooldownSeconds() {
        return synced(DATA_COOLDOWN_SECONDS);
    }

    /** Joins a value from its slot's low 16 bits and the high 16 bits DATA_SIZE slots on. */
    private int synced(int index) {
        return data.m_6413_(index + DATA_SIZE) << 16 | data.m_6413_(index) & 0xFFFF;
    }

    /**
     * Server-side view that asks the block entity for each value on every call, so nothing is
     * cached here.
     */
    private static final class WatcherData implements ContainerData {
        private final FactoryWatcherBlockEntity watcher;

        private WatcherData(FactoryWatcherBlockEntity watcher) {
            this.watcher = watcher;
        }

        @Override
        public int m_6413_(int index) {
            // Indexes 0 to 8 return the full int. The default branch recurses only one level,
            // since index - DATA_SIZE lands in 0 to 8, and >> keeps the sign, so -5 yields a high
            // half of -1.
            return switch (index) {
                case DATA_MODE -> watcher.getMode().ordinal();
                case DATA_THRESHOLD -> watcher.getThreshold();
                case DATA_REDSTONE_ENABLED -> watcher.isRedstoneEnabled() ? 1 : 0;
                case DATA_AMOUNT -> watcher.getLastCount();
                case DATA_LOW_STOCK -> watcher.isLowStock() ? 1 : 0;
                case DATA_HAS_MONITOR -> watcher.hasMonitoredInventory() ? 1 : 0;
                case DATA_STATUS -> watcher.getStatus().ordinal();
                case DATA_CAPACITY_MB -> watcher.getTankCapacityMb();
                // Taken from the mod config rather than the block entity, so every watcher reports
                // the same value.
                case DATA_COOLDOWN_SECONDS -> BrariRaConfig.notificationCooldownSeconds();
                // Past DATA_SIZE, a slot holds the high 16 bits of the value DATA_SIZE slots back;
                // other out-of-range indexes read as 0.
                default -> index >= DATA_SIZE && index < DATA_SIZE * 2 ? m_6413_(index - DATA_SIZE) >> 16 : 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            // Read-only: clients change these by pressing the screen buttons.
        }

        @Override
        public int m_6499_() {
            // Must equal the client's SimpleContainerData size, DATA_SIZE * 2 = 18.
            return DATA_SIZE * 2;
        }
    }
}
