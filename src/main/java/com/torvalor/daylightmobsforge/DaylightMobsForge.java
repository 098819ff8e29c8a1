/*
 * Mod entry point: the constructor registers the config spec as a COMMON config and, only when
 * FMLEnvironment reports the client distribution, calls ClientRegistration to register the config
 * screen.
 */
package com.torvalor.daylightmobsforge;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(DaylightMobsForge.MOD_ID)
public class DaylightMobsForge {
    public static final String MOD_ID = "daylightmobsforge";

    public DaylightMobsForge() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DaylightMobsConfig.SPEC);

        if (FMLEnvironment.dist.isClient()) {
            ClientRegistration.registerConfigScreen();
        }
    }
}
