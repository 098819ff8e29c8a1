// Stand-in for Minecraft's Monster: the game's light rules.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Monster extends Mob {
    public Monster(Level level) { super(level); }
    public static boolean isDarkEnoughToSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random) { return level.m_46849_(pos, 0) <= random.m_188503_(8); }
    public float getWalkTargetValue(BlockPos pos, LevelReader level) { return 0.5F - level.m_46849_(pos, 0) / 15.0F; }
    /**
     * Only darkness counts here; Minecraft's rule also refuses peaceful difficulty and checks the
     * block below.
     */
    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) { return isDarkEnoughToSpawn(level, pos, random); }
}
