// Stands in for Forge's @Mod: marks the mod's main class with its id, and classes that get its events.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        /**
         * Forge gives modid and bus defaults.
         */
        String modid();
        Bus bus();

        enum Bus { FORGE, MOD }
    }
}
