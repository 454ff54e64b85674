// Stand-in for Forge's ForgeConfigSpec: only what this mod calls; not the real class.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ForgeConfigSpec {
    private final Map<String, String> sections;
    private final List<ConfigValue<?>> values;
    private volatile boolean loaded;

    private ForgeConfigSpec(Map<String, String> sections, List<ConfigValue<?>> values) {
        this.sections = sections;
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Reads (or creates) the TOML file, puts back defaults for invalid entries, rewrites it if needed. */
    public synchronized void load(Path file) {
        boolean changed = !Files.exists(file);
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
            config.load();
            for (Map.Entry<String, String> section : sections.entrySet()) {
                if (!(config.get(section.getKey()) instanceof CommentedConfig)) {
                    config.set(section.getKey(), config.createSubConfig());
                    changed = true;
                }
                changed |= !Objects.equals(config.getComment(section.getKey()), section.getValue());
            }
            for (ConfigValue<?> value : values) {
                if (!value.isValid(config.get(value.path))) {
                    config.set(value.path, value.defaultValue);
                    changed = true;
                }
                changed |= !Objects.equals(config.getComment(value.path), value.fullComment());
                value.cache(config.get(value.path));
            }
            if (changed) {
                // Written fresh in definition order; the parser does not keep the file's key order.
                CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
                sections.forEach((path, comment) -> {
                    out.set(path, out.createSubConfig());
                    out.setComment(path, comment);
                });
                for (ConfigValue<?> value : values) {
                    out.set(value.path, config.get(value.path));
                    out.setComment(value.path, value.fullComment());
                }
                TomlFormat.instance().createWriter().write(out, file, WritingMode.REPLACE);
            }
        }
        loaded = true;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, String> sections = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            sections.put(String.join(".", path), takeComment());
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) {
                throw new IllegalStateException("pop() without matching push()");
            }
            path.remove(path.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(fullPath(name), Objects.requireNonNull(defaultValue), takeComment()));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(fullPath(name), defaultValue, takeComment()));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(name), defaultValue, takeComment(), min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(name), defaultValue, takeComment(), min, max));
        }

        public ForgeConfigSpec build() {
            if (!path.isEmpty()) {
                throw new IllegalStateException("build() with unpopped sections: " + path);
            }
            return new ForgeConfigSpec(new LinkedHashMap<>(sections), new ArrayList<>(values));
        }

        private String fullPath(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return String.join(".", full);
        }

        private String takeComment() {
            String c = comment;
            comment = null;
            return c;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        final String path;
        final T defaultValue;
        final String comment;
        ForgeConfigSpec spec;
        private volatile T value;

        ConfigValue(String path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public T get() {
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return value;
        }

        public T getDefault() {
            return defaultValue;
        }

        boolean isValid(Object raw) {
            return defaultValue.getClass().isInstance(raw);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }

        String rangeComment() {
            return null;
        }

        final String fullComment() {
            String range = rangeComment();
            if (range == null) {
                return comment;
            }
            return comment == null ? range : comment + "\n" + range;
        }

        final void cache(Object raw) {
            value = convert(raw);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(String path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean isValid(Object raw) {
            return (raw instanceof Integer || raw instanceof Long)
                    && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max;
        }

        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }

        @Override
        String rangeComment() {
            return "Range: " + min + " ~ " + max;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(String path, double defaultValue, String comment, double min, double max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean isValid(Object raw) {
            return raw instanceof Number && ((Number) raw).doubleValue() >= min && ((Number) raw).doubleValue() <= max;
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }

        @Override
        String rangeComment() {
            return "Range: " + min + " ~ " + max;
        }
    }
}
