/*
 * Holds the timing and pose data for one weapon animation, and turns a start time and a current
 * time into a progress fraction between 0 and 1.
 */
package com.mirotor.armory.animation;

public record WeaponAnimationDefinition(
        WeaponAnimationType type,
        int totalDuration,
        int windUpDuration,
        int impactTime,
        int recoveryDuration,
        WeaponTransform firstPersonStart,
        WeaponTransform firstPersonImpact,
        WeaponTransform firstPersonRecovery,
        float mainArmPitch,
        float mainArmYaw,
        float mainArmRoll,
        float offArmPitch,
        float offArmYaw,
        float offArmRoll,
        float bodyYaw
) {
    public float progress(long startedAt, long now) {
        // A zero or negative duration counts as already complete, which also keeps the division
        // below from dividing by zero.
        if (this.totalDuration <= 0) {
            return 1.0F;
        }

        // Elapsed time over total duration, clamped to [0, 1]. With totalDuration 20 and startedAt
        // 100: now 110 gives 0.5, now 130 gives 1.0, and now 90 gives 0.0.
        return Math.min(1.0F, Math.max(0.0F, (float) (now - startedAt) / this.totalDuration));
    }
}
