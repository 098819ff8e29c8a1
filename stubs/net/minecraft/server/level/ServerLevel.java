// Stand-in for Minecraft's ServerLevel: given day time and block light; sky light 15 by day, 4 at night.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final long dayTime;
    private final int blockLight;

    public ServerLevel(long dayTime, int blockLight) {
        this.dayTime = dayTime;
        this.blockLight = blockLight;
    }

    @Override
    public long m_46468_() {
        return dayTime;
    }

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.BLOCK ? blockLight : m_46461_() ? 15 : 4;
    }
}
