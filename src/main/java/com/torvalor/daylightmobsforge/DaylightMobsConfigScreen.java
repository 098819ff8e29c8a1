/*
 * Client screen for editing the five config values. The constructor copies the two booleans into
 * fields, and m_7856_ builds toggle buttons and text fields seeded from the config. Only the Save
 * button writes values back and saves the spec before returning to parent, so Cancel discards
 * toggles and typed text. The render method draws the title and labels from the same centre point
 * as the widgets.
 */
package com.torvalor.daylightmobsforge;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DaylightMobsConfigScreen extends Screen {
    private final Screen parent;

    private Button toggleBurnBtn;
    private Button toggleSpawnBtn;
    private EditBox spawnChanceField;
    private EditBox allowedMobsField;
    private EditBox activationDayField;

    /**
     * Pending toggle states are loaded once in the constructor and kept outside the widgets, so
     * each m_7856_ call labels the buttons from these values rather than from the config.
     */
    private boolean mobsDontBurn;
    private boolean hostileSpawn;

    public DaylightMobsConfigScreen(Screen parent) {
        super(Component.m_237113_("Daylight Mobs Configuration"));
        this.parent = parent;
        this.mobsDontBurn = DaylightMobsConfig.MOBS_DONT_BURN_DURING_THE_DAY.get();
        this.hostileSpawn = DaylightMobsConfig.HOSTILE_MOBS_SPAWN_DURING_THE_DAY.get();
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Toggle Burn
        this.toggleBurnBtn = Button.m_253074_(Component.m_237113_("Mobs Don't Burn: " + (mobsDontBurn ? "ON" : "OFF")), btn -> {
            // Flips only the local flag and relabels the same button, and nothing reaches the
            // config until Save.
            mobsDontBurn = !mobsDontBurn;
            btn.m_93666_(Component.m_237113_("Mobs Don't Burn: " + (mobsDontBurn ? "ON" : "OFF")));
        }).m_252794_(centerX - 155, centerY - 80).m_253046_(150, 20).m_253136_();

        // Toggle Spawn
        this.toggleSpawnBtn = Button.m_253074_(Component.m_237113_("Hostile Mobs Spawn: " + (hostileSpawn ? "ON" : "OFF")), btn -> {
            hostileSpawn = !hostileSpawn;
            btn.m_93666_(Component.m_237113_("Hostile Mobs Spawn: " + (hostileSpawn ? "ON" : "OFF")));
        }).m_252794_(centerX + 5, centerY - 80).m_253046_(150, 20).m_253136_();

        // Spawn Chance Field
        this.spawnChanceField = new EditBox(this.f_96547_, centerX - 155, centerY - 35, 150, 20, Component.m_237113_("Spawn Chance"));
        this.spawnChanceField.m_94144_(String.valueOf(DaylightMobsConfig.DAYTIME_SPAWN_CHANCE.get()));

        // Allowed Mobs Field
        this.allowedMobsField = new EditBox(this.f_96547_, centerX + 5, centerY - 35, 150, 20, Component.m_237113_("Allowed Mobs"));
        this.allowedMobsField.m_94144_(String.join(", ", DaylightMobsConfig.ALLOWED_DAYTIME_MOBS.get()));

        // Activation Day Field
        this.activationDayField = new EditBox(this.f_96547_, centerX - 155, centerY + 10, 150, 20, Component.m_237113_("Activation Day"));
        this.activationDayField.m_94144_(String.valueOf(DaylightMobsConfig.ACTIVATION_DAY.get()));

        // Save Button
        Button saveBtn = Button.m_253074_(Component.m_237113_("Save"), btn -> {
            // Booleans are written unconditionally, while each numeric field below is parsed in
            // its own try block, so a bad entry in one does not stop the others from saving.
            DaylightMobsConfig.MOBS_DONT_BURN_DURING_THE_DAY.set(mobsDontBurn);
            DaylightMobsConfig.HOSTILE_MOBS_SPAWN_DURING_THE_DAY.set(hostileSpawn);

            try {
                // Text that fails to parse, or a value outside 0.0 to 1.0 such as 1.5, is dropped
                // silently and the stored chance keeps its old value.
                double chance = Double.parseDouble(spawnChanceField.m_94155_());
                if (chance >= 0.0 && chance <= 1.0) {
                    DaylightMobsConfig.DAYTIME_SPAWN_CHANCE.set(chance);
                }
            } catch (NumberFormatException ignored) {}

            try {
                // Negative numbers, or text that is not an integer such as 2.5, leave
                // ACTIVATION_DAY unchanged.
                int day = Integer.parseInt(activationDayField.m_94155_());
                if (day >= 0) {
                    DaylightMobsConfig.ACTIVATION_DAY.set(day);
                }
            } catch (NumberFormatException ignored) {}

            String allowedText = allowedMobsField.m_94155_();
            // Blank or whitespace-only text stores an empty list, which allows all mobs.
            if (allowedText.trim().isEmpty()) {
                DaylightMobsConfig.ALLOWED_DAYTIME_MOBS.set(List.of());
            } else {
                // Splits on commas, trims each piece and drops empty ones, so "minecraft:zombie,
                // ,minecraft:skeleton" becomes two entries.
                DaylightMobsConfig.ALLOWED_DAYTIME_MOBS.set(Arrays.stream(allowedText.split(","))
                        .map(String::trim)
                        .filter(s -> !s.isEmpty())
                        .toList());
            }

            // The spec is saved after every set call, so the file holds all accepted changes
            // before returning to parent with m_91152_.
            DaylightMobsConfig.SPEC.save();
            this.f_96541_.m_91152_(parent);
        }).m_252794_(centerX - 105, centerY + 55).m_253046_(100, 20).m_253136_();

        // Cancel Button
        Button cancelBtn = Button.m_253074_(Component.m_237113_("Cancel"), btn -> {
            this.f_96541_.m_91152_(parent);
        }).m_252794_(centerX + 5, centerY + 55).m_253046_(100, 20).m_253136_();

        this.m_142416_(toggleBurnBtn);
        this.m_142416_(toggleSpawnBtn);
        this.m_142416_(spawnChanceField);
        this.m_142416_(allowedMobsField);
        this.m_142416_(activationDayField);
        this.m_142416_(saveBtn);
        this.m_142416_(cancelBtn);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // The title and labels use the same centerX and centerY offsets as m_7856_. Each label
        // sits 12 pixels above its field; for example, the spawn chance field is at centerY - 35
        // and its label at centerY - 47.
        graphics.m_280653_(this.f_96547_, this.f_96539_, centerX, centerY - 105, 0xFFFFFF);

        graphics.m_280488_(this.f_96547_, "Spawn Chance (0.0 - 1.0)", centerX - 155, centerY - 47, 0xA0A0A0);
        graphics.m_280488_(this.f_96547_, "Allowed Mobs (comma-separated)", centerX + 5, centerY - 47, 0xA0A0A0);
        graphics.m_280488_(this.f_96547_, "Activation Day (0 = immediately)", centerX - 155, centerY - 2, 0xA0A0A0);
    }
}
