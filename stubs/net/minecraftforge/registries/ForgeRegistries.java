// Stand-in for Forge's ForgeRegistries: entity types registered by name.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    public static class Registry<V> extends HashMap<V, String> {
        public void register(String key, V value) { put(value, key); }
        /**
         * Gives the name as a plain String, where Forge's registry gives a ResourceLocation.
         */
        public String getKey(V value) { return get(value); }
    }
}
