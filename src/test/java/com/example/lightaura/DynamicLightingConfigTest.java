package com.example.lightaura;

import static com.example.lightaura.DynamicLightingConfig.*;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import org.junit.Test;

public class DynamicLightingConfigTest {
    /**
     * Registers minecraft:torch and a:rod as items; the empty first argument is the folder, which
     * start skips.
     */
    private final ModConfig config = StandInHost.start("", "minecraft:torch", "a:rod");

    private void load(String toml) throws Exception {
        // The name comes from the mod id and the CLIENT type, so this writes
        // lightaura-client.toml.
        Files.writeString(Path.of("target", config.getFileName()), toml);
        StandInHost.load(config, Path.of("target"));
    }

    private void loadItems(String items) throws Exception {
        load("[items]\ncustomLightItems = [" + items + "]");
    }

    private static Item item(String id) { return new Item(new ResourceLocation(id)); }

    @Test
    public void settingsReadTheFileWithDefaultsForValuesOutOfRange() throws Exception {
        load("[general]\nupdateFrequency = 7\ncleanupDelay = 0\nenablePlayerLighting = false\n"
                + "[items]\ndroppedItemRadius = 32\ndroppedItemMultiplier = 5.0");
        // 7 and 32 are kept, while cleanupDelay 0 and multiplier 5.0 lie outside their ranges and
        // read back as 5 and 0.7.
        assertEquals(7, getUpdateFrequency());
        assertEquals(5, getCleanupDelay());
        assertEquals(false, playerLightingEnabled());
        assertEquals(32, getDroppedItemRadius());
        assertEquals(0.7, getDroppedItemMultiplier(), 0);
    }

    @Test
    public void lightItemsKeepValidRegisteredEntriesAndTheLaterOfTwo() throws Exception {
        // Three entries are dropped: one whose value is not a number, one whose id is not
        // registered, and one whose id has capitals and a space. Of the two torch entries the
        // later, 9, wins.
        loadItems("'a:rod=3', 'a:rod=x', 'nomod:thing=5', 'Bad Id=2', 'minecraft:torch=12', 'minecraft:torch=9'");
        onConfigLoad(new ModConfigEvent.Loading(config));
        assertEquals(Map.of(item("a:rod"), 3, item("minecraft:torch"), 9), getLightItems());
    }

    @Test
    public void reloadingRebuildsOnlyForThisConfig() throws Exception {
        loadItems("'a:rod=3'");
        onConfigLoad(new ModConfigEvent.Loading(config));
        loadItems("'a:rod=4'");
        ModConfig other = new ModConfig(ModConfig.Type.CLIENT, new ForgeConfigSpec.Builder().build(), "other");
        // The map still holds 3 after this, because a reload for another config is ignored even
        // though the file now says 4.
        onConfigReload(new ModConfigEvent.Reloading(other));
        assertEquals(Map.of(item("a:rod"), 3), getLightItems());
        onConfigReload(new ModConfigEvent.Reloading(config));
        assertEquals(Map.of(item("a:rod"), 4), getLightItems());
    }
}
