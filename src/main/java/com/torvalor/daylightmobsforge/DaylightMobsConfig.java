/*
 * Builds a Forge config spec with five settings in one section and exposes each as a static handle
 * that the config screen reads and writes and the mixins read. The static block defines every
 * value on BUILDER between push and pop and calls build last, so SPEC exists only after all values
 * are attached. isModActive applies the activation-day setting, and every feature is gated on it.
 */
package com.torvalor.daylightmobsforge;

import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeConfigSpec;

public class DaylightMobsConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue MOBS_DONT_BURN_DURING_THE_DAY;
    public static final ForgeConfigSpec.BooleanValue HOSTILE_MOBS_SPAWN_DURING_THE_DAY;
    public static final ForgeConfigSpec.DoubleValue DAYTIME_SPAWN_CHANCE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ALLOWED_DAYTIME_MOBS;
    public static final ForgeConfigSpec.IntValue ACTIVATION_DAY;

    static {
        BUILDER.push("Daylight Mobs Configuration");

        MOBS_DONT_BURN_DURING_THE_DAY = BUILDER
                .comment("Mobs Don't Burn During The Day")
                .define("mobsDontBurnDuringTheDay", true);

        HOSTILE_MOBS_SPAWN_DURING_THE_DAY = BUILDER
                .comment("Hostile Mobs Spawn During The Day")
                .define("hostileMobsSpawnDuringTheDay", true);

        DAYTIME_SPAWN_CHANCE = BUILDER
                .comment("The chance/probability that a hostile mob daylight spawn attempt succeeds (0.0 to 1.0). Default is 1.0 (100% chance).")
                .defineInRange("daytimeSpawnChance", 1.0, 0.0, 1.0);

        ALLOWED_DAYTIME_MOBS = BUILDER
                .comment("List of registry IDs of hostile mobs allowed to spawn during daytime (e.g. [\"minecraft:zombie\", \"minecraft:skeleton\"]). Leave empty to allow all.")
                .defineList("allowedDaytimeMobs", List.of(), o -> o instanceof String);

        ACTIVATION_DAY = BUILDER
                .comment("The day when all Daylight Mobs features become active (0 means active from day 0/immediately). Aligned with the day counter on the F3 screen.")
                .defineInRange("activationDay", 0, 0, Integer.MAX_VALUE);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }

    /**
     * Divides m_46468_ by 24000 with integer division and compares the quotient to ACTIVATION_DAY.
     * For example, 50000 gives day 2, which counts as active only when ACTIVATION_DAY is 0, 1 or
     * 2. Accessors that are not a Level always count as active.
     */
    public static boolean isModActive(LevelAccessor level) {
        if (level instanceof Level gameLevel) {
            long currentDay = gameLevel.m_46468_() / 24000L;
            return currentDay >= ACTIVATION_DAY.get();
        }
        return true;
    }
}
