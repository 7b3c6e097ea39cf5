// Stands in for Forge's ForgeConfigSpec: night-config's ConfigSpec with Forge's builder and values.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;

public class ForgeConfigSpec extends ConfigSpec {
    private Config config;

    public void setConfig(Config config) {
        correct(config);
        this.config = config;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> sections = new ArrayList<>();

        /**
         * The comment is dropped; Forge writes it above the value in the file.
         */
        public Builder comment(String... comment) { return this; }

        public void push(String section) { sections.add(section); }

        public void pop() { sections.remove(sections.size() - 1); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return define(new IntValue(), name, path -> spec.defineInRange(path, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(), name, path -> spec.defineInRange(path, defaultValue, min, max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return define(new BooleanValue(), name, path -> spec.define(path, defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return define(new ConfigValue<>(), name, path -> spec.defineList(path, defaultValue, elementValidator));
        }

        // Until a file is loaded, values read their defaults.
        public ForgeConfigSpec build() {
            // Forge's built spec holds no config, and reading a value before a file loads throws
            // there.
            spec.setConfig(Config.inMemory());
            return spec;
        }

        private <V extends ConfigValue<?>> V define(V value, String name, Consumer<List<String>> rule) {
            value.spec = spec;
            value.path = new ArrayList<>(sections);
            value.path.add(name);
            rule.accept(value.path);
            return value;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        List<String> path;

        public T get() { return spec.config.get(path); }
    }

    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
    public static class BooleanValue extends ConfigValue<Boolean> {}
}
