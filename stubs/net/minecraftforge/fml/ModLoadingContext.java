// Stands in for Forge's ModLoadingContext: keeps the config that the mod being constructed registers.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();

    public String modId;
    public ModConfig config;

    public static ModLoadingContext get() { return CONTEXT; }

    /**
     * Only the latest config is kept; Forge keeps each.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { config = new ModConfig(type, spec, modId); }
}
