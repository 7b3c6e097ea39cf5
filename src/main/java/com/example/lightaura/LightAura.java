/*
 * Registers DynamicLightingConfig.SPEC as the mod's client config when Forge constructs this
 * class.
 */
package com.example.lightaura;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("lightaura")
public class LightAura {
    public LightAura() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DynamicLightingConfig.SPEC);
    }
}
