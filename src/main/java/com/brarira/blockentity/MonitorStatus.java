package com.brarira.blockentity;

import java.util.Locale;

/**
 * Severity of a watcher's most recent measurement, shown on the settings screen and by
 * {@code /brarira info}. UNKNOWN comes first: a watcher starts in it and the screen greys it out.
 */
public enum MonitorStatus {
    /**
     * Keep this first: byOrdinal falls back to it, and reordering the constants changes what every
     * ordinal means.
     */
    UNKNOWN,
    EMPTY,
    LOW,
    OK,
    FULL;

    private static final MonitorStatus[] VALUES = values();

    /** Status for an ordinal index, defaulting to {@link #UNKNOWN} for out-of-range values. */
    public static MonitorStatus byOrdinal(int ordinal) {
        // For example, -1 or 5 gives UNKNOWN.
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : UNKNOWN;
    }

    /** Translation key of the status label, e.g. {@code "gui.brarira.status.low"}. */
    public String translationKey() {
        return "gui.brarira.status." + name().toLowerCase(Locale.ROOT);
    }
}
