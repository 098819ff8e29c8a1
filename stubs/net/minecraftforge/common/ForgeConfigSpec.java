// Stand-in for Forge's ForgeConfigSpec: values in a night-config CommentedConfig by section path.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig config = CommentedConfig.inMemory();

    /** Reads the file, adding missing values at their defaults, and the comments. */
    public void bind(Path path) {
        path.getParent().toFile().mkdirs();
        Config.setInsertionOrderPreserved(true);
        CommentedFileConfig file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().build();
        file.load();
        for (ConfigValue<?> value : values) {
            file.add(value.path, value.defaultValue);
            file.setComment(value.path, config.getComment(value.path));
        }
        config = file;
        save();
    }

    public void save() {
        if (config instanceof CommentedFileConfig file) {
            file.save();
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder push(String name) { section.add(name); return this; }
        public Builder pop() { section.remove(section.size() - 1); return this; }
        /**
         * The comment is kept for every later value until it is replaced, whereas Forge's builder
         * clears it once a value is defined.
         */
        public Builder comment(String comment) { this.comment = comment; return this; }
        public BooleanValue define(String name, boolean defaultValue) { return add(spec.new BooleanValue(), name, defaultValue); }
        /**
         * Min and max are ignored here; Forge uses the range to correct out-of-range values in the
         * loaded file.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return add(spec.new DoubleValue(), name, defaultValue); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(spec.new IntValue(), name, defaultValue); }
        /**
         * The element validator is ignored as well.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) { return add(spec.new ConfigValue<>(), name, defaultValue); }
        public ForgeConfigSpec build() { return spec; }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue) {
            value.path = new ArrayList<>(section);
            value.path.add(name);
            value.defaultValue = defaultValue;
            spec.config.setComment(value.path, comment);
            spec.values.add(value);
            return value;
        }
    }

    public class ConfigValue<T> {
        List<String> path;
        T defaultValue;

        public T get() { return config.getOrElse(path, defaultValue); }
        public void set(T value) { config.set(path, value); }
    }

    public class BooleanValue extends ConfigValue<Boolean> { }

    public class DoubleValue extends ConfigValue<Double> { }

    public class IntValue extends ConfigValue<Integer> { }
}
