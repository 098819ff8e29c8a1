package com.torvalor.daylightmobsforge;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

/** Apart from DaylightMobsForge, so that a dedicated server never loads the client screen. */
public class ClientRegistration {
    public static void registerConfigScreen() {
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new DaylightMobsConfigScreen(parent)));
    }
}
