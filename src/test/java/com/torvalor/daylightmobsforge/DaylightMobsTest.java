/*
 * Tests the mod's daytime rules and config screen against the stub game, where day time 6000 is
 * noon and 18000 is midnight. Before each test the mod is loaded as a client, which binds the
 * config file and registers the screen. Known values are then saved: both features on, chance 1.0,
 * no allow list, activation day 0. Tests change values through the static config entries and check
 * stub mobs, spawn checks and screen presses.
 */
package com.torvalor.daylightmobsforge;

import static com.torvalor.daylightmobsforge.DaylightMobsConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;

class DaylightMobsTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final Level NOON = new Level(6000, 0);
    static final Level MIDNIGHT = new Level(18000, 0);
    static final EntityType<Monster> ZOMBIE = new EntityType<>();
    final Minecraft minecraft = new Minecraft();
    final Screen modsList = new Screen(Component.m_237113_("Mods")) {
    };

    @BeforeEach
    void loadAndSaveKnownValues() throws Exception {
        ForgeRegistries.ENTITY_TYPES.register("minecraft:zombie", ZOMBIE);
        // Loading first binds the spec to the file. Values set before that would go to the
        // in-memory config that binding replaces, and SPEC.save() would write nothing.
        load(Dist.CLIENT);
        MOBS_DONT_BURN_DURING_THE_DAY.set(true);
        HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(true);
        DAYTIME_SPAWN_CHANCE.set(1.0);
        ALLOWED_DAYTIME_MOBS.set(List.of());
        ACTIVATION_DAY.set(0);
        SPEC.save();
    }

    static ConfigScreenFactory load(Dist dist) throws Exception {
        // Set before the mod is constructed, because the test expects a screen factory only on
        // clients and null on a dedicated server.
        FMLEnvironment.dist = dist;
        return ModLoadingContext.load(DaylightMobsForge.class).getExtensionPoint(ConfigScreenFactory.class);
    }

    static boolean spawns(ServerLevelAccessor level) {
        // Seed 1 keeps the roll the same on every run. By the stub rule, brightness 15 is never at
        // or below a roll under 8, so a noon spawn that passes comes from the mod.
        return Monster.checkMonsterSpawnRules(ZOMBIE, level, MobSpawnType.NATURAL, POS, new RandomSource(1));
    }

    List<Object> useScreen(String chance, String mobs, String day, int... buttons) throws Exception {
        // Loading again re-reads the saved file, so each call starts from the last save. Boxes 2,
        // 3 and 4 hold the chance, the mob list and the activation day.
        minecraft.m_91152_(load(Dist.CLIENT).screenFunction().apply(minecraft, modsList));
        List<Object> widgets = minecraft.f_91080_.children();
        ((EditBox) widgets.get(2)).m_94144_(chance);
        ((EditBox) widgets.get(3)).m_94144_(mobs);
        ((EditBox) widgets.get(4)).m_94144_(day);
        for (int button : buttons) {
            ((Button) widgets.get(button)).onPress();
        }
        return List.of(((Button) widgets.get(0)).getMessage().toString(), MOBS_DONT_BURN_DURING_THE_DAY.get(), HOSTILE_MOBS_SPAWN_DURING_THE_DAY.get(), DAYTIME_SPAWN_CHANCE.get(), ALLOWED_DAYTIME_MOBS.get(), ACTIVATION_DAY.get());
    }

    @Test
    void loadBindsTheConfigAndRegistersTheScreenOnClients() throws Exception {
        Path file = Path.of("config", "daylightmobsforge-common.toml");
        Files.delete(file);
        assertNull(load(Dist.DEDICATED_SERVER));
        assertTrue(Files.readString(file).contains("\t#Mobs Don't Burn During The Day\n\tmobsDontBurnDuringTheDay = true"));
        ACTIVATION_DAY.set(4);
        SPEC.save();
        // Bind only adds missing keys, so the saved 4 survives the reload.
        assertNotNull(load(Dist.CLIENT));
        assertEquals(4, ACTIVATION_DAY.get());
    }

    @Test
    void mobsBurnByDayOnlyWithBothOptionsOff() {
        // Either option alone keeps the mob from burning at noon.
        HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(false);
        assertFalse(new Mob(NOON).isSunBurnTick());
        MOBS_DONT_BURN_DURING_THE_DAY.set(false);
        assertTrue(new Mob(NOON).isSunBurnTick());
        HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(true);
        assertFalse(new Mob(NOON).isSunBurnTick());
    }

    @Test
    void hostileMobsSpawnByDay() {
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
        // The stub value is 0.5 - 15/15 = -0.5 under noon's sky light of 15. The test expects 1.0
        // for a Level, but -0.5 for a bare light reader.
        assertEquals(1.0F, monster.getWalkTargetValue(POS, NOON));
        assertEquals(-0.5F, monster.getWalkTargetValue(POS, (layer, pos) -> 15));
        HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(false);
        assertEquals(-0.5F, monster.getWalkTargetValue(POS, NOON));
    }

    @Test
    void allowListRefusesOtherTypesInBrightSpots() {
        ALLOWED_DAYTIME_MOBS.set(List.of("minecraft:skeleton"));
        assertFalse(spawns(NOON));
        assertTrue(spawns(MIDNIGHT));
        ALLOWED_DAYTIME_MOBS.set(List.of("minecraft:skeleton", "minecraft:zombie"));
        assertTrue(spawns(NOON));
    }

    @Test
    void featuresActFromTheActivationDay() {
        // Day time 50000 is day 2 (50000 / 24000) and lit (50000 % 24000 = 2000), so activation
        // day 2 is active and day 3 is not.
        Mob mob = new Mob(new Level(50000, 0));
        ACTIVATION_DAY.set(2);
        assertFalse(mob.isSunBurnTick());
        ACTIVATION_DAY.set(3);
        assertTrue(mob.isSunBurnTick());
        // This reader has sky light 15 and no day time, yet the spawn is expected to pass with
        // activation day 3.
        assertTrue(spawns((layer, pos) -> layer == LightLayer.SKY ? 15 : 0));
    }

    @Test
    void configScreenSavesValidTextAndCancelWritesNothing() throws Exception {
        List<Object> zombieAndSkeleton = List.of("minecraft:zombie", "minecraft:skeleton");
        // Button 0 flips Mobs Don't Burn from ON to OFF, and button 5 saves. List entries are
        // trimmed and the blank one is dropped.
        assertEquals(List.of("Mobs Don't Burn: OFF", false, true, 0.25, zombieAndSkeleton, 3), useScreen("0.25", " minecraft:zombie, ,minecraft:skeleton ", "3", 0, 5));
        assertSame(modsList, minecraft.f_91080_);
        // Button 6 leaves without saving, so only the toggle label changes.
        assertEquals(List.of("Mobs Don't Burn: ON", false, true, 0.25, zombieAndSkeleton, 3), useScreen("0.75", "", "5", 0, 6));
        assertSame(modsList, minecraft.f_91080_);
        // Invalid chance and day text keep the saved values, a blank list clears it, and button 1
        // turns daytime spawning off.
        assertEquals(List.of("Mobs Don't Burn: OFF", false, false, 0.25, List.of(), 3), useScreen("1.5", " ", "x", 1, 5));
    }
}
