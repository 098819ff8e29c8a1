// Stand-in for Forge's ForgeRegistries: entity types registered by name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    public static class Registry<V> {
        private final Map<V, String> keys = new HashMap<>();

        public void register(String key, V value) {
            keys.put(value, key);
        }

        public String getKey(V value) {
            return keys.get(value);
        }
    }
}
