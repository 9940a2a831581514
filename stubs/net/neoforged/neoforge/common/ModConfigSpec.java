// Stand-in for NeoForge's ModConfigSpec: config entries read from and written to a TOML file.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads every entry from the file, writing back with its default and comment any entry that is missing. */
    public void load(Path file) {
        file.toAbsolutePath().getParent().toFile().mkdirs();
        // The file is read only when load is called; NeoForge also reloads a config when its file
        // changes on disk.
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
            config.load();
            for (ConfigValue<?> value : values) value.load(config);
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> entryPath = new ArrayList<>(path);
            entryPath.add(name);
            ConfigValue<T> value = new ConfigValue<>(entryPath, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            T holder = consumer.apply(this);
            return Pair.of(holder, new ModConfigSpec(values));
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        private void load(CommentedConfig config) {
            // Only a missing entry gets its default; a value of the wrong type is kept as read,
            // whereas NeoForge corrects an invalid value back to its default.
            if (config.get(path) == null) config.set(path, defaultValue);
            config.setComment(path, comment);
            value = config.get(path);
        }

        public T get() {
            if (value == null) throw new IllegalStateException("Config not loaded yet");
            return value;
        }
    }
}
