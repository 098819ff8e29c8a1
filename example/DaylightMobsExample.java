// Plays the host: loads the mod, runs the world rules, opens the config screen from the mods list.

import java.nio.file.*;
import java.util.List;

import com.torvalor.daylightmobsforge.DaylightMobsForge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class DaylightMobsExample {
    public static void main(String[] args) throws Exception {
        ModLoadingContext mod = ModLoadingContext.load(DaylightMobsForge.class);
        // The first argument, if given, sets the day time, else 6000; block light is 0. In the
        // stub Level's 24000-tick day, 6000 % 24000 = 6000 is below 12000, so it is daytime with
        // sky light 15.
        Level level = new Level(args.length > 0 ? Long.parseLong(args[0]) : 6000, 0);
        BlockPos pos = new BlockPos(0, 64, 0);
        Monster zombie = new Monster(level);
        System.out.println("Day time " + level.m_46468_() + ": a zombie burns " + zombie.isSunBurnTick() + ", walk target value " + zombie.getWalkTargetValue(pos, level));
        for (String name : List.of("minecraft:zombie", "minecraft:creeper")) {
            // Each name gets its own type, registered under that name, which the allowed-mobs
            // setting is matched against. Seed 0 makes the spawn roll below repeat on every run.
            EntityType<Monster> type = new EntityType<>();
            ForgeRegistries.ENTITY_TYPES.register(name, type);
            System.out.println(name + " may spawn: " + Monster.checkMonsterSpawnRules(type, level, MobSpawnType.NATURAL, pos, new RandomSource(0)));
        }

        Minecraft minecraft = new Minecraft();
        Screen modsList = new Screen(Component.m_237113_("Mods")) {
        };
        // Builds the config screen with the mods list as its parent and opens it. Opening runs the
        // screen's init at 427 by 240, which creates the widgets read below.
        minecraft.m_91152_(mod.getExtensionPoint(ConfigScreenFactory.class).screenFunction().apply(minecraft, modsList));
        minecraft.f_91080_.m_88315_(new GuiGraphics(), 0, 0, 0);
        List<Object> widgets = minecraft.f_91080_.children();
        // Arguments after the first fill the edit boxes at 2, 3 and 4, so at most four arguments
        // are expected.
        for (int i = 1; i < args.length; i++) {
            ((EditBox) widgets.get(i + 1)).m_94144_(args[i]);
        }
        Button toggle = (Button) widgets.get(0);
        // With exactly four arguments the toggle at 0 and then the button at 5 are pressed, which
        // the test shows saving. Otherwise only the button at 6 is pressed, which writes nothing.
        Button button = (Button) widgets.get(args.length == 4 ? 5 : 6);
        if (args.length == 4) {
            toggle.onPress();
        }
        button.onPress();
        System.out.println("Pressed " + toggle.getMessage() + ", then " + button.getMessage() + "; back to the mods list: " + (minecraft.f_91080_ == modsList));
        System.out.print(Files.readString(Path.of("config", "daylightmobsforge-common.toml")));
    }
}
