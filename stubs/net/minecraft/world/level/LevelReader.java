// Stand-in for Minecraft's LevelReader: reads the light at a position.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader {
    int m_45517_(LightLayer layer, BlockPos pos);

    default int m_46849_(BlockPos pos, int skyDarken) { return Math.max(m_45517_(LightLayer.BLOCK, pos), m_45517_(LightLayer.SKY, pos) - skyDarken); }
}
