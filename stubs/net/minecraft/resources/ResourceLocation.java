// Stands in for Minecraft's ResourceLocation: an id "namespace:path", minecraft's where no namespace is given.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public ResourceLocation {
        if (!id.contains(":")) {
            id = "minecraft:" + id;
        }
        if (!id.matches("[a-z0-9_.-]*:[a-z0-9_./-]*")) {
            // Minecraft throws ResourceLocationException instead.
            throw new IllegalArgumentException(id);
        }
    }
}
