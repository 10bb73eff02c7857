/*
 * Builds a fixed table of animation definitions, keyed by animation type, once in a static
 * initializer, and serves lookups from it. The private add and t helpers only shorten the
 * construction of records. Nothing can be added after class initialization because add is private.
 */
package com.mirotor.armory.animation;

import java.util.EnumMap;
import java.util.Map;

public final class WeaponAnimationDefinitions {
    /**
     * EnumMap keyed by type, so each type maps to at most one definition; a second add for the
     * same type would replace the first.
     */
    private static final Map<WeaponAnimationType, WeaponAnimationDefinition> DEFINITIONS =
            new EnumMap<>(WeaponAnimationType.class);

    static {
        // The only registered entry. Its durations are in the same time units that callers pass to
        // progress. The impact and recovery transforms are identical, so the pose stays at its
        // impact values through recovery.
        add(
                WeaponAnimationType.WAR_HAMMER_SLAM_CHARGE,
                20,
                8,
                14,
                6,
                t(0.000F, 0.000F, -0.060F, -34.0F, 0.0F, 0.0F, 1.000F),
                t(0.000F, 0.180F, -0.080F, -46.0F, 0.0F, 0.0F, 1.000F),
                t(0.000F, 0.180F, -0.080F, -46.0F, 0.0F, 0.0F, 1.000F),
                -2.25F,
                0.0F,
                0.0F,
                -0.45F,
                0.0F,
                0.0F,
                0.0F
        );
    }

    private WeaponAnimationDefinitions() {
    }

    /**
     * Returns null for any type that has no entry; callers such as ActiveAnimation.definition
     * dereference the result directly.
     */
    public static WeaponAnimationDefinition get(WeaponAnimationType type) {
        return DEFINITIONS.get(type);
    }

    private static void add(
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
        DEFINITIONS.put(type, new WeaponAnimationDefinition(
                type,
                totalDuration,
                windUpDuration,
                impactTime,
                recoveryDuration,
                firstPersonStart,
                firstPersonImpact,
                firstPersonRecovery,
                mainArmPitch,
                mainArmYaw,
                mainArmRoll,
                offArmPitch,
                offArmYaw,
                offArmRoll,
                bodyYaw
        ));
    }

    /**
     * Shorthand whose arguments keep the component order of WeaponTransform: translation x, y and
     * z, then rotation x, y and z, then scale.
     */
    private static WeaponTransform t(
            float translateX,
            float translateY,
            float translateZ,
            float rotateX,
            float rotateY,
            float rotateZ,
            float scale
    ) {
        return new WeaponTransform(translateX, translateY, translateZ, rotateX, rotateY, rotateZ, scale);
    }
}
