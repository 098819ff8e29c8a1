/*
 * Mixin into Mob that rewrites the result of isSunBurnTick once the mod is active.
 */
package com.torvalor.daylightmobsforge.mixins;

import com.torvalor.daylightmobsforge.DaylightMobsConfig;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobEntityDoesntBurnDuringDay {
    @Inject(method = "isSunBurnTick", at = @At("RETURN"), cancellable = true)
    public void hookIsAffectedByDaylight(CallbackInfoReturnable<Boolean> cir) {
        boolean original = cir.getReturnValue();
        Mob mob = (Mob) (Object) this;
        if (DaylightMobsConfig.isModActive(mob.m_9236_())) {
            // Burning is kept only when both settings are off and the original returned true. With
            // either setting on, the result becomes false, and before the activation day the
            // original value stands.
            cir.setReturnValue(!DaylightMobsConfig.MOBS_DONT_BURN_DURING_THE_DAY.get() && !DaylightMobsConfig.HOSTILE_MOBS_SPAWN_DURING_THE_DAY.get() && original);
        }
    }
}
