// Stand-in for Minecraft's Mob: burns in the sun by day.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob {
    private final Level level;

    public Mob(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public boolean isSunBurnTick() { return level.m_46461_(); }
}
