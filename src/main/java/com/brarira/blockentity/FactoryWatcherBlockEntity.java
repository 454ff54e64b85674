package com.brarira.blockentity;

import com.brarira.BrariRa;
import com.brarira.BrariRaConfig;
import com.brarira.block.FactoryWatcherBlock;
import com.brarira.network.ModNetwork;
import com.brarira.network.WatcherAlertPacket;
import com.brarira.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * The Factory Watcher block entity: it looks for an item/fluid inventory sitting directly
 * next to the block (all six faces), counts the monitored item or fluid periodically, and
 * flips a low-stock flag when the amount drops below the configured threshold.
 *
 * <p>Threshold crossings (not every sustained low check) send a notification to the players
 * selected by the configured recipient policy. While redstone output is enabled and stock is
 * low, the block's {@code POWERED} blockstate goes true.</p>
 */
public class FactoryWatcherBlockEntity extends BlockEntity {

    /** Default monitored item on a fresh watcher. */
    public static final Item DEFAULT_MONITORED_ITEM = Items.f_42416_;

    /** Default monitored fluid on a fresh watcher. */
    public static final Fluid DEFAULT_MONITORED_FLUID = Fluids.f_76193_;

    /** Maximum length, in characters, a custom monitor name may have. */
    public static final int MAX_MONITOR_NAME_LENGTH = 64;

    /** Sentinel {@link #lastCount} for a watcher with no successful count yet. */
    public static final int UNKNOWN_COUNT = -1;

    private static final String TAG_MODE = "Mode";
    private static final String TAG_MONITORED_ITEM = "MonitoredItem";
    private static final String TAG_MONITORED_FLUID = "MonitoredFluid";
    private static final String TAG_THRESHOLD = "Threshold";
    private static final String TAG_MONITOR_NAME = "MonitorName";
    private static final String TAG_LAST_COUNT = "LastCount";
    private static final String TAG_LOW_STOCK = "LowStock";
    private static final String TAG_REDSTONE_ENABLED = "RedstoneEnabled";
    private static final String TAG_OWNER = "Owner";
    private static final String TAG_OWNER_NAME = "OwnerName";

    // ---- Persisted configuration ----

    private WatcherMode mode = WatcherMode.ITEM;
    private Item monitoredItem = DEFAULT_MONITORED_ITEM;
    private Fluid monitoredFluid = DEFAULT_MONITORED_FLUID;
    private int threshold = 128;
    private String monitorName = "Iron Storage";

    /** Last successfully measured amount, or {@link #UNKNOWN_COUNT}. */
    private int lastCount = UNKNOWN_COUNT;

    /** Whether the last successful check judged the stock to be low. */
    private boolean lowStock;

    /** Whether low stock drives the redstone output. */
    private boolean redstoneEnabled = true;

    @Nullable
    private UUID ownerUuid;

    @Nullable
    private String ownerName;

    // ---- Runtime state (not persisted) ----

    /** Whether the adjacent inventory was found during the most recent check. */
    private boolean monitorAvailable;

    /** Severity of the most recent measurement. */
    private MonitorStatus status = MonitorStatus.UNKNOWN;

    /** Total tank capacity of the last fluid measurement, or -1 when unknown. */
    private int tankCapacityMb = -1;

    /** Game time of the last delivered low-stock alert, for the cooldown. */
    private long lastAlertGameTime;

    /** Whether the most recent alert message was sent. */
    private boolean alertDelivered;

    /** Recipient count of the most recent broadcast, for operator logging. */
    private int lastRecipientCount;

    /** Ticks since the last passive check; triggers a new one when it reaches the interval. */
    private int ticksSinceCheck;

    public FactoryWatcherBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FACTORY_WATCHER.get(), pos, state);
        this.threshold = BrariRaConfig.defaultThresholdFor(WatcherMode.ITEM);
        this.monitorName = BrariRaConfig.defaultMonitorName();
    }

    // ---- Ticking ----

    /** Server tick hook; runs a check once every configured interval. */
    public static void serverTick(Level level, BlockPos pos, BlockState state, FactoryWatcherBlockEntity watcher) {
        // The interval is read on every tick, so a config change takes effect without a reload; an
        // interval of 1 or less checks on every tick.
        int interval = BrariRaConfig.checkIntervalTicks();
        watcher.ticksSinceCheck++;
        if (watcher.ticksSinceCheck < interval) {
            return;
        }
        // The counter resets before the check, so a check that throws still waits a full interval
        // before the next attempt.
        watcher.ticksSinceCheck = 0;
        watcher.check();
    }

    /** Runs a check as soon as the block entity is (re)attached to a loaded level. */
    @Override
    public void onLoad() {
        super.onLoad();
        if (f_58857_ != null && !f_58857_.m_5776_()) {
            // A freshly placed/loaded watcher may sit next to its container; report it
            // immediately instead of waiting out a full interval.
            monitorAvailable = false;
            check();
        }
    }

    // ---- The monitoring loop ----

    /** One watching pass: locate the container, count, update state, and alert on crossings. */
    private void check() {
        if (f_58857_ == null || f_58857_.m_5776_()) {
            return;
        }
        if (mode == WatcherMode.FLUID) {
            checkFluidHandler();
        } else {
            checkItemHandler();
        }
    }

    private void checkItemHandler() {
        IItemHandler handler = findAdjacentCapability(
                ForgeCapabilities.ITEM_HANDLER, h -> h.getSlots() > 0);
        if (handler == null) {
            // This fallback only runs when no neighbour offers a usable item capability, so a
            // capability on any face wins over a plain container on a lower face.
            handler = findWrappedVanillaContainer();
        }
        if (handler == null) {
            markMonitorLost();
            return;
        }
        monitorAvailable = true;
        // Item monitors report no capacity, so -1 here keeps computeStatus from ever returning
        // FULL.
        applyMeasurement(countItems(handler, monitoredItem), -1);
    }

    private void checkFluidHandler() {
        IFluidHandler handler = findAdjacentCapability(
                ForgeCapabilities.FLUID_HANDLER, h -> h.getTanks() > 0);
        if (handler == null) {
            markMonitorLost();
            return;
        }
        long amount = 0L;
        long capacity = 0L;
        for (int tank = 0, tanks = handler.getTanks(); tank < tanks; tank++) {
            // Negative capacities are clamped to zero so they cannot cancel out other tanks. The
            // sums are kept in long so that, for example, two tanks of Integer.MAX_VALUE each do
            // not wrap.
            capacity += Math.max(0, handler.getTankCapacity(tank));
            FluidStack stack = handler.getFluidInTank(tank);
            // Fluids are matched with the same-fluid check on the Fluid type rather than identity,
            // so equivalent variants also count toward the total.
            if (!stack.isEmpty() && stack.getFluid().m_6212_(monitoredFluid)) {
                amount += stack.getAmount();
            }
        }
        monitorAvailable = true;
        applyMeasurement(saturated(amount), saturated(capacity));
    }

    /** Adopts one measurement: the count itself plus the resulting level/alert transitions. */
    private void applyMeasurement(int amount, int capacityMb) {
        tankCapacityMb = capacityMb;
        // Only a change in the count marks the block entity dirty, so a steady reading does not
        // force a chunk save on every interval.
        if (amount != lastCount) {
            lastCount = amount;
            m_6596_(); // Persist the count when it changes.
        }
        // Status is computed before the low-stock flag changes, so any alert sent from setLowStock
        // already sees the new status and count.
        status = computeStatus(amount, capacityMb, threshold);
        // With a threshold of 0 the stock is never low, because amount is never negative.
        setLowStock(amount < threshold);
        updateRedstoneOutput();
    }

    /**
     * Severity of a successful measurement, most important level first (empty outranks
     * low). FULL needs a known capacity, which only fluid monitors report: a capacity of
     * zero or less never counts as full.
     */
    private static MonitorStatus computeStatus(int amount, int capacityMb, int threshold) {
        // An amount of 0 reports EMPTY even when the threshold is 0 and the stock is therefore not
        // low.
        if (amount == 0) {
            return MonitorStatus.EMPTY;
        }
        if (amount < threshold) {
            return MonitorStatus.LOW;
        }
        // For a fluid monitor with 4000 mB capacity and 4000 mB stored, the status is FULL. A
        // threshold above the capacity returns LOW first.
        if (capacityMb > 0 && amount >= capacityMb) {
            return MonitorStatus.FULL;
        }
        return MonitorStatus.OK;
    }

    /**
     * The adjacent inventory disappeared after having been found before. This is NOT a
     * low-stock event: log it and keep the current alert state untouched (no message, no
     * redstone change).
     */
    private void markMonitorLost() {
        if (!monitorAvailable) {
            return; // Already reported; subsequent failed checks stay silent.
        }
        monitorAvailable = false;
        tankCapacityMb = -1;
        status = MonitorStatus.UNKNOWN;
        // The low-stock flag and redstone output are deliberately left as they were; only the
        // count becomes unknown.
        lastCount = UNKNOWN_COUNT; // An unknown count, not a low stock of zero.
        BrariRa.LOGGER.debug("Factory Watcher '{}' at {} lost its inventory; keeping the current alert state",
                monitorName, f_58858_);
        m_6596_();
    }

    /**
     * Looks through all six neighbouring block entities for a usable capability.
     * Iteration starts at {@link Direction#DOWN} and follows {@link Direction#values()}
     * order, so when several containers touch the block the lowest-index face wins
     * deterministically. The direction passed to {@code getCapability} is the side of the
     * neighbour that faces the watcher.
     */
    @Nullable
    private <T> T findAdjacentCapability(Capability<T> capability, Predicate<T> usable) {
        Level level = this.f_58857_;
        if (level == null) {
            return null;
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = f_58858_.m_121945_(direction);
            // Unloaded neighbours are skipped, so a container in an unloaded chunk looks the same
            // as no container.
            if (!level.m_46749_(neighbourPos)) {
                continue; // Never force-load a chunk just to look at a neighbour.
            }
            BlockEntity neighbour = level.m_7702_(neighbourPos);
            if (neighbour == null) {
                continue;
            }
            // The side is the opposite of the direction, because a neighbour to the east is asked
            // about its west face.
            T handler = neighbour.getCapability(capability, direction.m_122424_()).orElse(null);
            if (handler != null && usable.test(handler)) {
                return handler;
            }
        }
        return null;
    }

    /**
     * Some containers do not expose item handler capabilities yet still behave like plain
     * vanilla inventories. Wrap those so the watcher can still count them.
     */
    @Nullable
    private IItemHandler findWrappedVanillaContainer() {
        Level level = this.f_58857_;
        if (level == null) {
            return null;
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = f_58858_.m_121945_(direction);
            if (!level.m_46749_(neighbourPos)) {
                continue;
            }
            BlockEntity neighbour = level.m_7702_(neighbourPos);
            // A Container reporting zero slots is skipped for the same reason as empty item
            // handlers.
            if (neighbour instanceof Container container && container.m_6643_() > 0) {
                return new InvWrapper(container);
            }
        }
        return null;
    }

    /** Sums all stacks matching the item, saturating at {@link Integer#MAX_VALUE}. */
    private static int countItems(IItemHandler handler, Item item) {
        long total = 0L;
        for (int slot = 0, slots = handler.getSlots(); slot < slots; slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (!stack.m_41619_() && stack.m_150930_(item)) {
                total += stack.m_41613_();
                // The count saturates as soon as it reaches the int limit, so later stacks cannot
                // overflow the long-to-int cast.
                if (total >= Integer.MAX_VALUE) {
                    return Integer.MAX_VALUE;
                }
            }
        }
        return (int) total;
    }

    private static int saturated(long value) {
        // Zero and negative totals both map to 0; anything at or above Integer.MAX_VALUE is capped
        // there.
        if (value <= 0L) {
            return 0;
        }
        return value >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) value;
    }

    /**
     * Whether the redstone alert output is driven: redstone output is enabled and the stock
     * is low.
     */
    private boolean isAlertState() {
        return redstoneEnabled && lowStock;
    }

    private void setLowStock(boolean low) {
        if (lowStock == low) {
            return;
        }
        lowStock = low;
        m_6596_();
        // A notification is dispatched only on a real transition, never for a check that stays low
        // or stays OK.
        dispatchNotification(low);
    }

    /**
     * Keeps the block's {@code POWERED} blockstate in sync with the redstone alert state and
     * fires neighbour updates so wiring reacts. This is a no-op on the client or when the
     * block state lacks the property.
     */
    private void updateRedstoneOutput() {
        if (f_58857_ == null || f_58857_.m_5776_()) {
            return;
        }
        BlockState state = m_58900_();
        if (!state.m_61138_(FactoryWatcherBlock.POWERED)) {
            return;
        }
        boolean powered = isAlertState();
        if (state.m_61143_(FactoryWatcherBlock.POWERED) == powered) {
            return;
        }
        Block block = state.m_60734_();
        // Flag 3 both notifies neighbours and sends the change to clients.
        f_58857_.m_7731_(f_58858_, state.m_61124_(FactoryWatcherBlock.POWERED, powered), 3);
        // Poke neighbours so wire/comparators/observers react to the new output level.
        f_58857_.m_46672_(f_58858_, block);
    }

    // ---- Notifications ----

    /**
     * Decides whether a low-stock transition earns a message. Alerts are subject to the
     * configured cooldown; recovery messages need the recovery switch and only fire when an
     * alert was actually delivered.
     */
    private void dispatchNotification(boolean low) {
        if (f_58857_ == null || f_58857_.m_5776_()) {
            return;
        }
        MinecraftServer server = f_58857_.m_7654_();
        if (server == null) {
            return;
        }
        long now = f_58857_.m_46467_();

        if (!low) {
            if (!BrariRaConfig.notifyOnRecovery()) {
                // Clearing this flag means a later recovery cannot be announced for an alert that
                // came before the switch was turned off.
                alertDelivered = false;
                BrariRa.LOGGER.debug("Factory Watcher '{}' recovered; recovery messages are disabled", monitorName);
                return;
            }
            if (!alertDelivered) {
                BrariRa.LOGGER.debug("Factory Watcher '{}' recovered, but no alert was delivered; nothing to announce", monitorName);
                return;
            }
            send(false, server);
            // A recovery message resets the cooldown, so the next alert is delivered at once.
            lastAlertGameTime = 0L;
            alertDelivered = false;
            BrariRa.LOGGER.info("Factory Watcher '{}' at {} recovered to {} {} (threshold {}); notified {} player(s)",
                    monitorName, f_58858_, lastCount, mode.serializedName(), threshold, lastRecipientCount);
            return;
        }

        // Seconds are converted at 20 ticks per second, so a 30 s cooldown is 600 ticks. Negative
        // config values disable the cooldown.
        long cooldownTicks = Math.max(0, BrariRaConfig.notificationCooldownSeconds()) * 20L;
        // lastAlertGameTime starts at 0, meaning no alert yet, so the first alert is never
        // suppressed. A suppressed alert also suppresses its matching recovery.
        if (cooldownTicks > 0L && lastAlertGameTime > 0L && now - lastAlertGameTime < cooldownTicks) {
            alertDelivered = false;
            BrariRa.LOGGER.debug("Factory Watcher '{}' at {} alerted again inside the {} s cooldown; message suppressed",
                    monitorName, f_58858_, BrariRaConfig.notificationCooldownSeconds());
            return;
        }

        send(true, server);
        lastAlertGameTime = now;
        alertDelivered = true;
        BrariRa.LOGGER.info("Factory Watcher '{}' at {} went low on {} {} (threshold {}); notified {} player(s)",
                monitorName, f_58858_, lastCount, mode.serializedName(), threshold, lastRecipientCount);
    }

    /** Delivers one transition event to every qualifying player. */
    private void send(boolean lowStockAlert, MinecraftServer server) {
        List<ServerPlayer> recipients = selectRecipients(server);
        // The recipient count is recorded before sending so the caller's log line can report it.
        lastRecipientCount = recipients.size();
        WatcherAlertPacket packet = new WatcherAlertPacket(f_58858_, lowStockAlert, monitorName,
                getSubjectId(), mode, lastCount, threshold, tankCapacityMb);
        for (ServerPlayer recipient : recipients) {
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> recipient), packet);
        }
    }

    /** Resolves who should see the event under the configured recipient policy. */
    private List<ServerPlayer> selectRecipients(MinecraftServer server) {
        List<ServerPlayer> recipients = new ArrayList<>();
        double radius = BrariRaConfig.notificationRadius();
        // A negative radius means unlimited range; the square is only used when the radius is 0 or
        // more.
        double radiusSqr = radius * radius;
        boolean ownerAlways = BrariRaConfig.notifyOwnerAlways();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (!sameDimension(player)) {
                continue; // Players in other dimensions are never in range.
            }
            // The owner is added once even when also within the radius, because the two branches
            // are exclusive.
            if (ownerAlways && isOwner(player)) {
                recipients.add(player);
            } else if (radius < 0.0D || distanceSqr(player) <= radiusSqr) {
                recipients.add(player);
            }
        }
        return recipients;
    }

    private boolean sameDimension(ServerPlayer player) {
        ServerLevel playerLevel = player.m_284548_();
        return f_58857_ != null && playerLevel.m_46472_().equals(f_58857_.m_46472_());
    }

    private double distanceSqr(ServerPlayer player) {
        // Distance is measured to the block centre, so the radius is symmetric around the block.
        return player.m_20275_(f_58858_.m_123341_() + 0.5D, f_58858_.m_123342_() + 0.5D,
                f_58858_.m_123343_() + 0.5D);
    }

    private boolean isOwner(ServerPlayer player) {
        return ownerUuid != null && ownerUuid.equals(player.m_20148_());
    }

    /** Records the owning player; a null player is ignored. */
    public void setOwner(@Nullable Player player) {
        if (player == null) {
            return;
        }
        this.ownerUuid = player.m_20148_();
        this.ownerName = player.m_7755_().getString();
        m_6596_();
    }

    // ---- Configuration from the GUI / item tinkering ----

    private void onConfigurationChanged() {
        m_6596_();
        // Reconfigured monitors are re-checked immediately and the interval restarts;
        // the redstone output follows immediately.
        ticksSinceCheck = 0;
        check();
        // This keeps the output in step even when check returned early without a container, for
        // example after redstone was disabled.
        updateRedstoneOutput();
    }

    /** Sets the monitored item and triggers an immediate recount. */
    public void setMonitoredItem(Item item) {
        this.monitoredItem = item;
        onConfigurationChanged();
    }

    /** Sets the monitored fluid and triggers an immediate recount. */
    public void setMonitoredFluid(Fluid fluid) {
        this.monitoredFluid = fluid;
        onConfigurationChanged();
    }

    /**
     * Switches what is watched and resets the status display: counts and severity
     * describe the old subject and are meaningless for the new one, and the threshold
     * jumps to the new mode's default.
     */
    public void setMode(WatcherMode mode) {
        if (this.mode == mode) {
            return;
        }
        this.mode = mode;
        // Changing mode replaces any custom threshold with the new mode's default.
        this.threshold = BrariRaConfig.defaultThresholdFor(mode);
        this.lastCount = UNKNOWN_COUNT;
        this.status = MonitorStatus.UNKNOWN;
        this.monitorAvailable = false;
        onConfigurationChanged();
    }

    /** Sets the low-stock threshold (clamped at zero) and triggers an immediate recount. */
    public void setThreshold(int threshold) {
        // Negative thresholds become 0, which disables low-stock detection.
        this.threshold = Math.max(0, threshold);
        onConfigurationChanged();
    }

    /** Resets the threshold to the configured default for the current mode. */
    public void resetThresholdToDefault() {
        setThreshold(BrariRaConfig.defaultThresholdFor(mode));
    }

    /**
     * Sets the monitor name shown on the block and in notifications. Blank input is
     * rejected and leaves the name unchanged; overlong input is truncated to
     * {@link #MAX_MONITOR_NAME_LENGTH} characters.
     *
     * @return whether the name was accepted
     */
    public boolean setMonitorName(String name) {
        // A null name throws here; callers must pass a non-null string.
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            return false;
        }
        this.monitorName = trimmed.length() > MAX_MONITOR_NAME_LENGTH
                ? trimmed.substring(0, MAX_MONITOR_NAME_LENGTH) : trimmed;
        onConfigurationChanged();
        return true;
    }

    /**
     * Enables or disables the redstone output. While enabled, the output mirrors the
     * low-stock state; while disabled the output is forced low.
     */
    public void setRedstoneEnabled(boolean enabled) {
        this.redstoneEnabled = enabled;
        onConfigurationChanged();
    }

    // ---- Persistence ----

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_(TAG_MODE, mode.serializedName());
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(monitoredItem);
        if (itemId != null) {
            tag.m_128359_(TAG_MONITORED_ITEM, itemId.toString());
        }
        ResourceLocation fluidId = ForgeRegistries.FLUIDS.getKey(monitoredFluid);
        if (fluidId != null) {
            tag.m_128359_(TAG_MONITORED_FLUID, fluidId.toString());
        }
        tag.m_128405_(TAG_THRESHOLD, threshold);
        tag.m_128359_(TAG_MONITOR_NAME, monitorName);
        tag.m_128405_(TAG_LAST_COUNT, lastCount);
        tag.m_128379_(TAG_LOW_STOCK, lowStock);
        tag.m_128379_(TAG_REDSTONE_ENABLED, redstoneEnabled);
        if (ownerUuid != null) {
            tag.m_128362_(TAG_OWNER, ownerUuid);
        }
        if (ownerName != null) {
            tag.m_128359_(TAG_OWNER_NAME, ownerName);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Tag type ids: 1 = byte, 3 = int, 8 = string.
        mode = tag.m_128425_(TAG_MODE, 8) ? WatcherMode.byName(tag.m_128461_(TAG_MODE)) : WatcherMode.ITEM;
        if (mode == null) {
            BrariRa.LOGGER.warn("Factory Watcher stored an unknown mode '{}', using item mode", tag.m_128461_(TAG_MODE));
            mode = WatcherMode.ITEM;
        }
        if (tag.m_128425_(TAG_MONITORED_ITEM, 8)) {
            monitoredItem = parseItem(tag.m_128461_(TAG_MONITORED_ITEM));
        }
        if (tag.m_128425_(TAG_MONITORED_FLUID, 8)) {
            monitoredFluid = parseFluid(tag.m_128461_(TAG_MONITORED_FLUID));
        }
        if (tag.m_128425_(TAG_THRESHOLD, 3)) {
            threshold = Math.max(0, tag.m_128451_(TAG_THRESHOLD));
        }
        if (tag.m_128425_(TAG_MONITOR_NAME, 8)) {
            monitorName = tag.m_128461_(TAG_MONITOR_NAME);
        }
        // A low-stock flag loaded from disk is restored directly, so loading does not re-send an
        // alert. onLoad's check then re-evaluates it.
        lastCount = tag.m_128425_(TAG_LAST_COUNT, 3) ? tag.m_128451_(TAG_LAST_COUNT) : UNKNOWN_COUNT;
        lowStock = tag.m_128471_(TAG_LOW_STOCK);
        // A missing key defaults to enabled.
        redstoneEnabled = !tag.m_128425_(TAG_REDSTONE_ENABLED, 1) || tag.m_128471_(TAG_REDSTONE_ENABLED);
        // The owner UUID is read only when present in its UUID form.
        ownerUuid = tag.m_128403_(TAG_OWNER) ? tag.m_128342_(TAG_OWNER) : null;
        ownerName = tag.m_128425_(TAG_OWNER_NAME, 8) ? tag.m_128461_(TAG_OWNER_NAME) : null;
    }

    /** Parses a stored item id, falling back to the default for unknown or invalid ids. */
    private static Item parseItem(String itemId) {
        ResourceLocation location = ResourceLocation.m_135820_(itemId);
        if (location == null || !ForgeRegistries.ITEMS.containsKey(location)) {
            BrariRa.LOGGER.warn("Factory Watcher stored an unknown item '{}', using the default", itemId);
            return DEFAULT_MONITORED_ITEM;
        }
        Item item = ForgeRegistries.ITEMS.getValue(location);
        // A known id that resolves to the empty/air placeholder is treated as unusable.
        if (item == null || item == Items.f_41852_) {
            BrariRa.LOGGER.warn("Factory Watcher stored an unusable item '{}', using the default", itemId);
            return DEFAULT_MONITORED_ITEM;
        }
        return item;
    }

    /** Parses a stored fluid id, falling back to the default for unknown or invalid ids. */
    private static Fluid parseFluid(String fluidId) {
        ResourceLocation location = ResourceLocation.m_135820_(fluidId);
        if (location == null || !ForgeRegistries.FLUIDS.containsKey(location)) {
            BrariRa.LOGGER.warn("Factory Watcher stored an unknown fluid '{}', using the default", fluidId);
            return DEFAULT_MONITORED_FLUID;
        }
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(location);
        // Likewise, a fluid id resolving to the empty fluid falls back to the default.
        if (fluid == null || fluid == Fluids.f_76191_) {
            BrariRa.LOGGER.warn("Factory Watcher stored an unusable fluid '{}', using the default", fluidId);
            return DEFAULT_MONITORED_FLUID;
        }
        return fluid;
    }

    // ---- Accessors ----

    public WatcherMode getMode() {
        return mode;
    }

    public Item getMonitoredItem() {
        return monitoredItem;
    }

    public Fluid getMonitoredFluid() {
        return monitoredFluid;
    }

    /** Registry id of the monitored item or fluid (mode-aware), for notification payloads. */
    public String getSubjectId() {
        if (mode == WatcherMode.FLUID) {
            ResourceLocation fluidId = ForgeRegistries.FLUIDS.getKey(monitoredFluid);
            return fluidId == null ? "minecraft:water" : fluidId.toString();
        }
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(monitoredItem);
        return itemId == null ? "minecraft:iron_ingot" : itemId.toString();
    }

    public int getThreshold() {
        return threshold;
    }

    public String getMonitorName() {
        return monitorName;
    }

    /** Last successfully measured amount, or {@link #UNKNOWN_COUNT} if none exists yet. */
    public int getLastCount() {
        return lastCount;
    }

    public boolean isLowStock() {
        return lowStock;
    }

    public boolean isRedstoneEnabled() {
        return redstoneEnabled;
    }

    /** Whether the most recent check found the monitored inventory. */
    public boolean hasMonitoredInventory() {
        return monitorAvailable;
    }

    public MonitorStatus getStatus() {
        return status;
    }

    /** Tank capacity of the last fluid measurement, or 0 when unknown. */
    public int getTankCapacityMb() {
        // The internal -1 marker for an unknown capacity is reported to callers as 0.
        return Math.max(0, tankCapacityMb);
    }

    @Nullable
    public String getOwnerName() {
        return ownerName;
    }

}
