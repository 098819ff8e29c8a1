// Stand-in for Minecraft's Level: a level with a day time, 24000 ticks a day, day for the first 12000.
package net.minecraft.world.level;

public abstract class Level implements LevelAccessor {
    public abstract long m_46468_();

    public boolean m_46461_() {
        return m_46468_() % 24000L < 12000L;
    }
}
