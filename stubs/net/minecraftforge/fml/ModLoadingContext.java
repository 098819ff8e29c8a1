// Stand-in for Forge's mod loading; the working folder stands for the game folder.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext current;
    private final String modId;
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    private ModLoadingContext(String modId) { this.modId = modId; }

    /** Constructs the @Mod class, then gives back the context it registered with. */
    public static ModLoadingContext load(Class<?> modClass) throws ReflectiveOperationException {
        current = new ModLoadingContext(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor().newInstance();
        return current;
    }

    public static ModLoadingContext get() { return current; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { spec.bind(Path.of("config", (modId + "-" + type + ".toml").toLowerCase())); }
    /**
     * Calls the supplier once, at registration, and keeps the result; Forge keeps the supplier and
     * calls it on each lookup.
     */
    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensionPoints.put(point, extension.get()); }
    public <T> T getExtensionPoint(Class<T> point) { return point.cast(extensionPoints.get(point)); }
}
