// Stand-in for Forge's ForgeConfigSpec: only what this mod calls; not the real class.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

public class ForgeConfigSpec {
    private final CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new);
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private volatile boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void load(Path file) {
        var read = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING);
        for (var value : values) {
            var checked = value.check.apply(read.get(value.path));
            config.set(value.path, checked == null ? value.defaultValue : checked);
        }
        if (!config.equals(read)) {
            TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
        }
        loaded = true;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            spec.config.setComment(path, comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            // Popping with no open section throws IndexOutOfBoundsException here; the game throws
            // IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(spec.new ConfigValue<>(), name, defaultValue, raw -> defaultValue.getClass().isInstance(raw) ? raw : null);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(spec.new BooleanValue(), name, defaultValue, raw -> raw instanceof Boolean ? raw : null);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(spec.new IntValue(), name, defaultValue, range(min, max, n -> n instanceof Integer || n instanceof Long ? n.intValue() : null));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(spec.new DoubleValue(), name, defaultValue, range(min, max, Number::doubleValue));
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private Function<Object, ?> range(Number min, Number max, Function<Number, ?> convert) {
            comment = (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
            return raw -> raw instanceof Number n && n.doubleValue() >= min.doubleValue() && n.doubleValue() <= max.doubleValue() ? convert.apply(n) : null;
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Function<Object, ?> check) {
            push(name);
            value.path = List.copyOf(path);
            pop();
            value.defaultValue = defaultValue;
            value.check = check;
            spec.values.add(value);
            return value;
        }
    }

    public class ConfigValue<T> {
        List<String> path;
        T defaultValue;
        Function<Object, ?> check;

        public T get() {
            if (!loaded) {
                throw new IllegalStateException("Config not loaded: " + path);
            }
            return config.get(path);
        }

        public T getDefault() {
            return defaultValue;
        }
    }

    public class BooleanValue extends ConfigValue<Boolean> {}

    public class IntValue extends ConfigValue<Integer> {}

    public class DoubleValue extends ConfigValue<Double> {}
}
