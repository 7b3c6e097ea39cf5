// Stands in for Minecraft's Item: the game's item, known by its id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

/**
 * Equal by id here; Minecraft's items compare by identity.
 */
public record Item(ResourceLocation id) {}
