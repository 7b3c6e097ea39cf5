// Stands in for Minecraft with Forge, running this mod only.
package com.example.lightaura;

import static com.example.lightaura.DynamicLightingConfig.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class StandInHost {
    public static void main(String[] args) throws Exception {
        ModConfig config = start(args);
        Path folder = Path.of(args[0]);
        load(config, folder);
        onConfigLoad(new ModConfigEvent.Loading(config));
        print();
        // Forge reloads when the file changes; here every line on standard input triggers one.
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); input.nextLine()) {
            load(config, folder);
            onConfigReload(new ModConfigEvent.Reloading(config));
            print();
        }
    }

    static ModConfig start(String... args) {
        for (int i = 1; i < args.length; i++) {
            ResourceLocation id = new ResourceLocation(args[i]);
            ForgeRegistries.ITEMS.put(id, new Item(id));
        }
        // Forge finds @Mod classes itself; here the id is read from the annotation and LightAura
        // is built by hand.
        ModLoadingContext.get().modId = LightAura.class.getAnnotation(Mod.class).value();
        new LightAura();
        return ModLoadingContext.get().config;
    }

    static void load(ModConfig config, Path folder) throws Exception {
        Files.createDirectories(folder);
        CommentedFileConfig file = CommentedFileConfig.builder(folder.resolve(config.getFileName()), TomlFormat.instance()).sync().build();
        file.load();
        config.getSpec().setConfig(file);
        file.save();
    }

    private static void print() {
        System.out.println(getUpdateFrequency() + " " + getCleanupDelay() + " " + playerLightingEnabled() + " "
                + getDroppedItemRadius() + " " + getDroppedItemMultiplier() + " " + getLightItems());
    }
}
