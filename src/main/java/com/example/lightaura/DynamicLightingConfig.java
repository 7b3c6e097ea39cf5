/*
 * Defines a Forge config spec for a dynamic lighting mod, with timing and player settings under
 * "general" and dropped-item and custom light item settings under "items". The static block builds
 * the spec once. Config load and reload events, and reads of a cache older than five seconds,
 * rebuild a map from registered items to light levels parsed from "id=level" strings. The numeric
 * getters read the config values live, while getLightItems returns the cached map.
 */
package com.example.lightaura;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribes on the mod bus, so the static handlers below receive the Loading and Reloading
 * events.
 */
@Mod.EventBusSubscriber(modid = "lightaura", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DynamicLightingConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue UPDATE_FREQUENCY;
    public static final ForgeConfigSpec.IntValue CLEANUP_DELAY;
    public static final ForgeConfigSpec.BooleanValue ENABLE_PLAYER_LIGHTING;
    public static final ForgeConfigSpec.IntValue DROPPED_ITEM_SCAN_RADIUS;
    public static final ForgeConfigSpec.DoubleValue DROPPED_ITEM_MULTIPLIER;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_LIGHT_ITEMS;

    /**
     * Supplies the default list, each entry turned into "id=level", e.g. "minecraft:torch=14";
     * Map.ofEntries has no fixed iteration order, so the default list order can vary.
     */
    private static final Map<String, Integer> DEFAULT_LIGHT_ITEMS = Map.ofEntries(
            Map.entry("minecraft:torch", 14),
            Map.entry("minecraft:lantern", 15),
            Map.entry("minecraft:glowstone", 15),
            Map.entry("minecraft:sea_lantern", 15),
            Map.entry("minecraft:shroomlight", 15),
            Map.entry("minecraft:glow_ink_sac", 7),
            Map.entry("minecraft:campfire", 15),
            Map.entry("minecraft:soul_campfire", 10),
            Map.entry("minecraft:soul_lantern", 10),
            Map.entry("minecraft:redstone_torch", 7),
            Map.entry("minecraft:jack_o_lantern", 15),
            Map.entry("minecraft:beacon", 15),
            Map.entry("minecraft:end_rod", 14)
    );

    static {
        // Each push adds a path segment that stays open until the matching pop, so this key is
        // stored as general.updateFrequency.
        BUILDER.comment("General Settings").push("general");
            UPDATE_FREQUENCY = BUILDER
                    .comment("How often lighting updates occur (in ticks)", "Lower values = smoother but more resource intensive")
                    .defineInRange("updateFrequency", 2, 1, 20);

            CLEANUP_DELAY = BUILDER
                    .comment("How long lights persist after source is gone (in ticks)")
                    .defineInRange("cleanupDelay", 5, 1, 100);

            ENABLE_PLAYER_LIGHTING = BUILDER
                    .comment("Enable dynamic lighting for player-held items")
                    .define("enablePlayerLighting", true);
        BUILDER.pop();

        BUILDER.push("items");
            DROPPED_ITEM_SCAN_RADIUS = BUILDER
                    .comment("Radius to scan for dropped light-emitting items (in blocks)")
                    .defineInRange("droppedItemRadius", 16, 4, 64);

            DROPPED_ITEM_MULTIPLIER = BUILDER
                    .comment("Brightness multiplier for dropped items (0.1-1.0)")
                    .defineInRange("droppedItemMultiplier", 0.7, 0.1, 1.0);

            // The validator only requires at least one character on each side of an "=", so
            // "abc=xyz" passes here and is dropped later when parseInt fails.
            CUSTOM_LIGHT_ITEMS = BUILDER
                    .comment("Custom light-emitting items (format: modid:item=level)", "Example: minecraft:blaze_rod=10")
                    .defineList("customLightItems",
                            DEFAULT_LIGHT_ITEMS.entrySet().stream()
                                    .map(e -> e.getKey() + "=" + e.getValue())
                                    .collect(Collectors.toList()),
                            entry -> entry instanceof String && ((String)entry).matches(".+=.+"));
        BUILDER.pop();

        // SPEC is a blank final declared further down and assigned here, after both sections are
        // popped.
        SPEC = BUILDER.build();
    }

    /**
     * Volatile so a map published by one thread is seen by others; the map is only ever replaced
     * whole.
     */
    private static volatile Map<Item, Integer> lightItemsCache;
    private static volatile long lastConfigLoadTime;

    @SubscribeEvent
    public static void onConfigLoad(final ModConfigEvent.Loading event) {
        // Identity check skips events fired for other config specs.
        if (event.getConfig().getSpec() == SPEC) {
            rebuildLightItemsCache();
        }
    }

    @SubscribeEvent
    public static void onConfigReload(final ModConfigEvent.Reloading event) {
        if (event.getConfig().getSpec() == SPEC) {
            rebuildLightItemsCache();
        }
    }

    public static Map<Item, Integer> getLightItems() {
        // A cache built at t=0 is reused until a read after t=5000 ms, which reparses the list;
        // concurrent callers may each rebuild, but each publishes a complete map.
        if (lightItemsCache == null || System.currentTimeMillis() - lastConfigLoadTime > 5000) {
            rebuildLightItemsCache();
        }
        return lightItemsCache;
    }

    private static void rebuildLightItemsCache() {
        Map<Item, Integer> newCache = new HashMap<>();
        for (String entry : CUSTOM_LIGHT_ITEMS.get()) {
            try {
                // Limit 2 keeps everything after the first "=", so "a=b=c" yields level text
                // "b=c", which fails parseInt and skips the entry.
                String[] parts = entry.split("=", 2);
                // Malformed ids throw and are caught below, and a null lookup result is skipped.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0]));
                if (item != null) {
                    // Levels are not range-checked, and a later entry for the same item overwrites
                    // an earlier one.
                    newCache.put(item, Integer.parseInt(parts[1]));
                }
            } catch (Exception ignored) {}
        }
        // Stamping the time after publishing restarts the five-second window from the rebuild.
        lightItemsCache = Collections.unmodifiableMap(newCache);
        lastConfigLoadTime = System.currentTimeMillis();
    }

    public static final ForgeConfigSpec SPEC;

    /**
     * Each getter reads the current config value on every call rather than a cached copy.
     */
    public static int getUpdateFrequency() { return UPDATE_FREQUENCY.get(); }
    public static int getCleanupDelay() { return CLEANUP_DELAY.get(); }
    public static boolean playerLightingEnabled() { return ENABLE_PLAYER_LIGHTING.get(); }
    public static int getDroppedItemRadius() { return DROPPED_ITEM_SCAN_RADIUS.get(); }
    public static double getDroppedItemMultiplier() { return DROPPED_ITEM_MULTIPLIER.get(); }
}
