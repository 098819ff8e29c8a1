package com.torvalor.daylightmobsforge;

import static com.torvalor.daylightmobsforge.DaylightMobsConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldRulesTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final ServerLevel NOON = new ServerLevel(6000, 0);
    static final ServerLevel MIDNIGHT = new ServerLevel(18000, 0);
    static final EntityType<Monster> ZOMBIE = new EntityType<>();

    @BeforeEach
    void setValues() {
        ForgeRegistries.ENTITY_TYPES.register("minecraft:zombie", ZOMBIE);
        MOBS_DONT_BURN_DURING_THE_DAY.set(true);
        HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(true);
        DAYTIME_SPAWN_CHANCE.set(1.0);
        ALLOWED_DAYTIME_MOBS.set(List.of());
        ACTIVATION_DAY.set(0);
    }

    static boolean spawns(ServerLevelAccessor level) {
        return Monster.checkMonsterSpawnRules(ZOMBIE, level, MobSpawnType.NATURAL, POS, new RandomSource(1));
    }

    @Test
    void mobsBurnByDayOnlyWithBothOptionsOff() {
        HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(false);
        assertFalse(new Mob(NOON).isSunBurnTick());
        MOBS_DONT_BURN_DURING_THE_DAY.set(false);
        assertTrue(new Mob(NOON).isSunBurnTick());
        HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(true);
        assertFalse(new Mob(NOON).isSunBurnTick());
    }

    @Test
    void hostileMobsSpawnByDayUnlessAFailedRollMeetsABrightSpot() {
        assertTrue(spawns(NOON));
        DAYTIME_SPAWN_CHANCE.set(0.0);
        assertFalse(spawns(NOON));
        assertTrue(spawns(MIDNIGHT));
        HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(false);
        assertFalse(spawns(NOON));
    }

    @Test
    void walkTargetIsFlatWhileEnabled() {
        Monster monster = new Monster(NOON);
        assertEquals(1.0F, monster.getWalkTargetValue(POS, NOON));
        assertEquals(-0.5F, monster.getWalkTargetValue(POS, (layer, pos) -> 15));
        HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(false);
        assertEquals(-0.5F, monster.getWalkTargetValue(POS, NOON));
    }

    @Test
    void allowListRefusesOtherTypesInBrightSpotsOnly() {
        ALLOWED_DAYTIME_MOBS.set(List.of("minecraft:skeleton"));
        assertFalse(spawns(NOON));
        assertTrue(spawns(MIDNIGHT));
        ALLOWED_DAYTIME_MOBS.set(List.of("minecraft:skeleton", "minecraft:zombie"));
        assertTrue(spawns(NOON));
    }

    @Test
    void featuresActFromTheActivationDay() {
        ACTIVATION_DAY.set(2);
        assertFalse(new Mob(new ServerLevel(50000, 0)).isSunBurnTick());
        ACTIVATION_DAY.set(3);
        assertTrue(new Mob(new ServerLevel(50000, 0)).isSunBurnTick());
        assertTrue(spawns((layer, pos) -> layer == LightLayer.SKY ? 15 : 0));
    }
}
