// Stand-in for Minecraft's Level, also the server level: 24000 ticks a day, the first 12000 lit.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class Level implements ServerLevelAccessor {
    private final long dayTime;
    private final int blockLight;

    public Level(long dayTime, int blockLight) {
        this.dayTime = dayTime;
        this.blockLight = blockLight;
    }

    public long m_46468_() { return dayTime; }
    public boolean m_46461_() { return dayTime % 24000L < 12000L; }
    public int m_45517_(LightLayer layer, BlockPos pos) { return layer == LightLayer.BLOCK ? blockLight : m_46461_() ? 15 : 4; }
}
