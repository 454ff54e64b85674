package com.brarira.blockentity;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

/**
 * What a Factory Watcher monitors: an item inventory (counting one specific item) or a
 * fluid inventory (counting one specific fluid, summed across all of its tanks).
 *
 * <p>The mode has both an ordinal form (index into {@link #values()}) and a stable
 * lowercase name form (NBT, translation keys).</p>
 */
public enum WatcherMode {
    ITEM,
    FLUID;

    /**
     * The values are cached once so lookups do not clone the array on every call.
     */
    private static final WatcherMode[] VALUES = values();

    /** The other mode. */
    public WatcherMode next() {
        // This only toggles between the two modes; adding a third would need this changed.
        return this == ITEM ? FLUID : ITEM;
    }

    /** Stable persisted/serialized name: {@code "item"} or {@code "fluid"}. */
    public String serializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** Mode for an ordinal index, defaulting to {@link #ITEM} for out-of-range values. */
    public static WatcherMode byOrdinal(int ordinal) {
        // Out-of-range input, for example -1 or 2, yields ITEM rather than throwing.
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : ITEM;
    }

    /** Mode for a serialized name (case-insensitive), or {@code null} for unknown names. */
    @Nullable
    public static WatcherMode byName(String name) {
        for (WatcherMode mode : VALUES) {
            // The match is case-insensitive, so "FLUID" and "fluid" both resolve; a null name
            // matches nothing.
            if (mode.serializedName().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return null;
    }

    /** Translation key of the mode's GUI label: {@code "gui.brarira.mode.item"} / {@code ".fluid"}. */
    public String translationKey() {
        return "gui.brarira.mode." + serializedName();
    }
}
