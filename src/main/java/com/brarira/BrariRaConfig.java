/*
 * Declares the common Forge config in three sections (monitoring, defaults, notifications), builds
 * it once in the static initializer and exposes each value through a static getter. The getters
 * fall back to the declared default while SPEC is not loaded, so callers can use them before the
 * file is read. The check interval is the exception: load copies it into a volatile field. Until
 * load has handled a config event for SPEC, checkIntervalTicks() keeps returning 20.
 */
package com.brarira;

import com.brarira.blockentity.WatcherMode;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Common configuration for the watchers.
 *
 * {@link #checkIntervalTicks()} is mirrored into a plain {@code volatile} field so frequent reads
 * don't have to go through a {@code ConfigValue}.
 */
public final class BrariRaConfig {

    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.IntValue CHECK_INTERVAL_TICKS;

    private static final ForgeConfigSpec.IntValue DEFAULT_THRESHOLD_ITEMS;
    private static final ForgeConfigSpec.IntValue DEFAULT_THRESHOLD_MB;
    private static final ForgeConfigSpec.ConfigValue<String> DEFAULT_MONITOR_NAME;

    private static final ForgeConfigSpec.IntValue NOTIFICATION_COOLDOWN_SECONDS;
    private static final ForgeConfigSpec.DoubleValue NOTIFICATION_RADIUS;
    private static final ForgeConfigSpec.BooleanValue NOTIFY_OWNER_ALWAYS;
    private static final ForgeConfigSpec.BooleanValue NOTIFY_ON_RECOVERY;

    /** Cached check interval. Starts at the default so it is valid before the config is read. */
    private static volatile int checkIntervalTicks = 20;

    static {
        // Each push opens a section that the matching pop closes, so keys end up as section.key,
        // for example monitoring.checkIntervalTicks. An unbalanced pair would nest later sections
        // inside earlier ones.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment(
                "How often each Factory Watcher re-reads the inventory next to it.",
                "20 ticks = 1 second. Lower values react faster, at the cost of scanning more often."
        ).push("monitoring");
        // The range 1 to 1200 rules out a zero interval and caps it at 60 seconds, at 20 ticks per
        // second.
        CHECK_INTERVAL_TICKS = builder
                .comment("Interval between two inventory checks, in ticks.")
                .defineInRange("checkIntervalTicks", 20, 1, 1200);
        builder.pop();

        builder.comment(
                "Values a newly placed Factory Watcher starts with.",
                "Blocks that are already placed keep the values stored in their own data; changing",
                "these options never rewrites existing watchers."
        ).push("defaults");
        DEFAULT_THRESHOLD_ITEMS = builder
                .comment("Default threshold in items. The alert triggers below this amount.")
                .defineInRange("thresholdItems", 128, 0, 1_000_000);
        // The upper bound of 1_000_000_000 mB is one million buckets and still fits in an int.
        DEFAULT_THRESHOLD_MB = builder
                .comment("Default threshold in millibuckets (1000 mB = 1 bucket) for fluid mode.")
                .defineInRange("thresholdMb", 1000, 0, 1_000_000_000);
        DEFAULT_MONITOR_NAME = builder
                .comment("Default monitor name used in messages.")
                .define("monitorName", "Iron Storage");
        builder.pop();

        builder.comment("Chat notifications sent when a watcher changes state.").push("notifications");
        // The upper bound of 86_400 seconds is one day.
        NOTIFICATION_COOLDOWN_SECONDS = builder
                .comment(
                        "Minimum delay between two alert messages from the same watcher, in seconds.",
                        "0 disables the cooldown. A recovery message resets the cooldown, so the next",
                        "alert is always delivered immediately."
                )
                .defineInRange("cooldownSeconds", 60, 0, 86_400);
        // The lower bound of -1.0 lets the negative setting described in the option comment be
        // entered.
        NOTIFICATION_RADIUS = builder
                .comment(
                        "Players within this many blocks of the watcher are notified.",
                        "Negative values notify every player in the same dimension."
                )
                .defineInRange("radius", 64.0, -1.0, 1_000_000.0);
        NOTIFY_OWNER_ALWAYS = builder
                .comment(
                        "Notify the player who placed the watcher even when they are far away.",
                        "When false, the owner is treated like everybody else and only the radius matters."
                )
                .define("notifyOwnerAlways", true);
        NOTIFY_ON_RECOVERY = builder
                .comment("Also send a message when the stock goes back above the threshold.")
                .define("notifyOnRecovery", true);
        builder.pop();

        // The spec is built only after every value is defined, so each value above belongs to
        // SPEC.
        SPEC = builder.build();
    }

    private BrariRaConfig() {
    }

    /** Called from the mod bus when a config is loaded or reloaded; ignores configs other than this one. */
    public static void load(ModConfigEvent event) {
        // A reference check is enough because SPEC is a single instance. Events for any other spec
        // return early and leave the cached interval untouched.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }
        // Only the interval is cached here. Every other getter reads its value from the spec on
        // each call.
        checkIntervalTicks = CHECK_INTERVAL_TICKS.get();
        BrariRa.LOGGER.info(
                "Factory Watch config loaded: check interval {} ticks, item threshold {}, fluid threshold {} mB, notification cooldown {} s, radius {}",
                checkIntervalTicks,
                DEFAULT_THRESHOLD_ITEMS.get(),
                DEFAULT_THRESHOLD_MB.get(),
                NOTIFICATION_COOLDOWN_SECONDS.get(),
                NOTIFICATION_RADIUS.get()
        );
    }

    public static int checkIntervalTicks() {
        return checkIntervalTicks;
    }

    public static int defaultThresholdFor(WatcherMode mode) {
        // FLUID mode uses the millibucket default, and every other mode uses the item default. For
        // example, before the config loads, FLUID yields 1000 and any other mode yields 128.
        ForgeConfigSpec.IntValue value = mode == WatcherMode.FLUID ? DEFAULT_THRESHOLD_MB : DEFAULT_THRESHOLD_ITEMS;
        // The isLoaded check avoids calling get on a spec whose file has not been read yet,
        // returning the declared default instead.
        return SPEC.isLoaded() ? value.get() : value.getDefault();
    }

    public static String defaultMonitorName() {
        return SPEC.isLoaded() ? DEFAULT_MONITOR_NAME.get() : DEFAULT_MONITOR_NAME.getDefault();
    }

    public static int notificationCooldownSeconds() {
        // A result of 0 means no cooldown, according to the option's own comment.
        return SPEC.isLoaded() ? NOTIFICATION_COOLDOWN_SECONDS.get() : NOTIFICATION_COOLDOWN_SECONDS.getDefault();
    }

    public static double notificationRadius() {
        return SPEC.isLoaded() ? NOTIFICATION_RADIUS.get() : NOTIFICATION_RADIUS.getDefault();
    }

    public static boolean notifyOwnerAlways() {
        return SPEC.isLoaded() ? NOTIFY_OWNER_ALWAYS.get() : NOTIFY_OWNER_ALWAYS.getDefault();
    }

    public static boolean notifyOnRecovery() {
        return SPEC.isLoaded() ? NOTIFY_ON_RECOVERY.get() : NOTIFY_ON_RECOVERY.getDefault();
    }
}
