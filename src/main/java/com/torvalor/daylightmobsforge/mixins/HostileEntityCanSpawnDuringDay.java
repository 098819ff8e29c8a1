/*
 * Mixin into Monster that loosens daytime spawning once the mod is active and daytime spawning is
 * enabled. Both spawn hooks run where the original method returns and override its result. The
 * darkness check is replaced by a chance roll plus a block-light test, and the spawn-rules check
 * can veto types missing from the allow list when m_46849_ at the position exceeds 7. The
 * walk-target hook sets every position's value to 1.0.
 */
package com.torvalor.daylightmobsforge.mixins;

import com.torvalor.daylightmobsforge.DaylightMobsConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Monster.class)
public abstract class HostileEntityCanSpawnDuringDay {
    @Inject(method = "isDarkEnoughToSpawn", at = @At("RETURN"), cancellable = true)
    private static void hookIsSpawnDark(ServerLevelAccessor world, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        if (DaylightMobsConfig.isModActive(world) && DaylightMobsConfig.HOSTILE_MOBS_SPAWN_DURING_THE_DAY.get()) {
            double chance = DaylightMobsConfig.DAYTIME_SPAWN_CHANCE.get();
            // With chance below 1.0, a roll from m_188500_ at or above chance rejects the spawn
            // only where m_46849_ exceeds 7. For example, chance 0.25 and roll 0.6 reject there.
            if (chance < 1.0) {
                if (random.m_188500_() >= chance) {
                    if (world.m_46849_(pos, 0) > 7) {
                        cir.setReturnValue(false);
                        return;
                    }
                }
            }
            // If not rejected above, the result is true when block light at pos is at most the
            // value from m_188503_(8), and the original darkness result is discarded.
            cir.setReturnValue(world.m_45517_(LightLayer.BLOCK, pos) <= random.m_188503_(8));
        }
    }

    @Inject(method = "getWalkTargetValue(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/LevelReader;)F", at = @At("RETURN"), cancellable = true)
    public void hookGetPathfindingFavor(BlockPos pos, LevelReader world, CallbackInfoReturnable<Float> cir) {
        if (world instanceof LevelAccessor accessor) {
            if (DaylightMobsConfig.isModActive(accessor) && DaylightMobsConfig.HOSTILE_MOBS_SPAWN_DURING_THE_DAY.get()) {
                cir.setReturnValue(1.0f);
            }
        }
    }

    @Inject(method = "checkMonsterSpawnRules", at = @At("RETURN"), cancellable = true)
    private static void hookCheckSpawnRules(EntityType<? extends Monster> entityType, ServerLevelAccessor world, MobSpawnType spawnType, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        // Only spawns that already passed are touched, so this hook can only turn true into false.
        // Where m_46849_ is 7 or below, the allow list is not consulted.
        if (cir.getReturnValue() && DaylightMobsConfig.isModActive(world) && DaylightMobsConfig.HOSTILE_MOBS_SPAWN_DURING_THE_DAY.get()) {
            if (world.m_46849_(pos, 0) > 7) {
                if (!isMobTypeAllowed(entityType)) {
                    cir.setReturnValue(false);
                }
            }
        }
    }

    private static boolean isMobTypeAllowed(EntityType<?> entityType) {
        List<? extends String> allowedMobs = DaylightMobsConfig.ALLOWED_DAYTIME_MOBS.get();
        // An empty list allows every type. Otherwise the type's registry key string, such as
        // minecraft:zombie, must equal an entry exactly.
        if (allowedMobs.isEmpty()) {
            return true;
        }
        String registryName = ForgeRegistries.ENTITY_TYPES.getKey(entityType).toString();
        return allowedMobs.contains(registryName);
    }
}
