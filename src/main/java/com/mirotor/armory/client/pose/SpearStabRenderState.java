/*
 * Applies the spear stab pose and the idle tilt to a matrix stack, using a per-thread state that
 * begin sets and end clears. The renderer is expected to call begin with the hand and swing
 * progress, then applyFirstPersonIdleTilt and apply while transforming the item, then end. Without
 * end, a later render on the same thread would still see the old stab. Every rotation and scale is
 * applied around the grip pivot by translating to it and back.
 */
package com.mirotor.armory.client.pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_7833;
import net.minecraft.class_811;

@Environment(EnvType.CLIENT)
public final class SpearStabRenderState {
    /**
     * Pivot for rotation and scale; each use translates to this point, transforms, and translates
     * back, so the grip stays in place.
     */
    private static final float GRIP_PIVOT_X = -0.42968750F;
    private static final float GRIP_PIVOT_Y = 0.80468750F;
    private static final float GRIP_PIVOT_Z = 0.0F;

    // Small idle roll around the grip pivot in first person, faded out during a stab.
    private static final float FIRST_PERSON_IDLE_TILT_DEGREES = -6.0F;

    // Sideways shift toward the centerline at the stab peak, mirrored for the left hand.
    private static final float CENTERLINE_TRANSLATION_X = 8.0F;

    // Rotation at the stab peak, in degrees.
    private static final float PEAK_ROTATION_X = 4.0F;
    private static final float PEAK_ROTATION_Y = 0.0F;
    private static final float PEAK_ROTATION_Z = 0.0F;

    // Translation at the stab peak, in sixteenths of a block.
    private static final float PEAK_TRANSLATION_X = 0.0F;
    private static final float PEAK_TRANSLATION_Y = -0.05F;
    private static final float PEAK_TRANSLATION_Z = 0.18F;

    private static final float PEAK_SCALE = 1.12F;
    /**
     * ThreadLocal keeps the stab state per thread; a null value means no stab is in progress.
     */
    private static final ThreadLocal<State> ACTIVE = new ThreadLocal<>();

    private SpearStabRenderState() {
    }

    public static void begin(boolean leftHanded, float swingProgress) {
        // Progress is clamped to [0, 1] so peakStrength stays within [0, 1].
        ACTIVE.set(new State(leftHanded, class_3532.method_15363(swingProgress, 0.0F, 1.0F)));
    }

    public static void end() {
        ACTIVE.remove();
    }

    public static void applyFirstPersonIdleTilt(class_811 mode, class_4587 matrices) {
        // Only the two hand display modes that matchesHand distinguishes receive the tilt; any
        // other mode returns unchanged.
        if (mode != class_811.field_4322 && mode != class_811.field_4321) {
            return;
        }

        State state = ACTIVE.get();
        // The full tilt applies when there is no stab or when the stab is in the other hand.
        // During a stab the tilt fades: at progress 0.5 the strength is 1, so blend is 0 and there
        // is no tilt.
        float blend = state == null || !matchesHand(mode, state.leftHanded())
                ? 1.0F
                : 1.0F - peakStrength(state.swingProgress());
        // Mirrored for the mode that matchesHand pairs with the left hand, so both hands roll
        // symmetrically.
        float mirror = mode == class_811.field_4321 ? -1.0F : 1.0F;
        matrices.method_46416(GRIP_PIVOT_X, GRIP_PIVOT_Y, GRIP_PIVOT_Z);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(FIRST_PERSON_IDLE_TILT_DEGREES * mirror * blend));
        matrices.method_46416(-GRIP_PIVOT_X, -GRIP_PIVOT_Y, -GRIP_PIVOT_Z);
    }

    public static void apply(class_811 mode, class_4587 matrices) {
        State state = ACTIVE.get();
        // Does nothing unless a stab is active and this display mode belongs to the stabbing hand.
        if (state == null || !matchesHand(mode, state.leftHanded())) {
            return;
        }

        float strength = peakStrength(state.swingProgress());
        float handDirection = state.leftHanded() ? -1.0F : 1.0F;
        // This shift is applied before the pivot translation, so the later rotation and scale do
        // not affect it. Right-handed at full strength, it is (0.5, -0.003125, 0.01125).
        matrices.method_46416(
                ((PEAK_TRANSLATION_X + handDirection * CENTERLINE_TRANSLATION_X) / 16.0F) * strength,
                (PEAK_TRANSLATION_Y / 16.0F) * strength,
                (PEAK_TRANSLATION_Z / 16.0F) * strength
        );
        matrices.method_46416(GRIP_PIVOT_X, GRIP_PIVOT_Y, GRIP_PIVOT_Z);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(PEAK_ROTATION_X * strength));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(PEAK_ROTATION_Y * strength));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(PEAK_ROTATION_Z * strength));
        // Scale grows from 1 at the start and end of the swing to 1.12 at its middle. At strength
        // 0.5 it is 1.06.
        float scale = lerp(1.0F, PEAK_SCALE, strength);
        matrices.method_22905(scale, scale, scale);
        matrices.method_46416(-GRIP_PIVOT_X, -GRIP_PIVOT_Y, -GRIP_PIVOT_Z);
    }

    // Smoothstep of a triangle wave: 0 at the swing's start and end, 1 at its middle.
    private static float peakStrength(float swingProgress) {
        // For example, progress 0.25 gives a triangle value of 0.5 and a strength of 0.25 × 2 =
        // 0.5, while progress 0 or 1 gives 0.
        float triangle = 1.0F - Math.abs(swingProgress * 2.0F - 1.0F);
        return triangle * triangle * (3.0F - 2.0F * triangle);
    }

    private static boolean matchesHand(class_811 mode, boolean leftHanded) {
        // A left-handed stab matches only field_4321, and a right-handed stab matches only
        // field_4322.
        return leftHanded
                ? mode == class_811.field_4321
                : mode == class_811.field_4322;
    }

    private static float lerp(float start, float end, float progress) {
        return start + (end - start) * progress;
    }

    /**
     * Immutable snapshot set by begin; swingProgress is already clamped to [0, 1].
     */
    @Environment(EnvType.CLIENT)
    private record State(boolean leftHanded, float swingProgress) {
    }
}
