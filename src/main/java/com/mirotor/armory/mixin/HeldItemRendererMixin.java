/*
 * Adjusts first-person held-item rendering for the mod's weapons. At the head of
 * renderFirstPersonItem it begins a SpearStabRenderState for a swinging spear. When
 * WeaponAnimationClientState has an active animation, it then transforms the matrix stack by a
 * blend of the definition's three first-person keyframes. The return hook ends the spear state.
 * Around updateHeldItems it checks whether the same slot still holds an equal heavy weapon and, if
 * so, sets field_4043 and field_4053 to 1.0 at the tail.
 */
package com.mirotor.armory.mixin;

import com.mirotor.armory.animation.WeaponAnimationDefinition;
import com.mirotor.armory.animation.WeaponAnimationHelper;
import com.mirotor.armory.animation.WeaponAnimationType;
import com.mirotor.armory.animation.WeaponTransform;
import com.mirotor.armory.client.WeaponAnimationClientState;
import com.mirotor.armory.client.pose.SpearStabRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {
    @Shadow
    private class_310 field_4050;

    @Shadow
    private class_1799 field_4047;

    @Shadow
    private float field_4043;

    @Shadow
    private float field_4053;

    /**
     * This is set at the head of updateHeldItems and read at its tail. It is false whenever there
     * is no player.
     */
    @Unique
    private boolean mirotorArmory$keepMainHandEquipped;

    /**
     * This starts at -1, so the very first update cannot match a real slot index and keep the
     * weapon equipped.
     */
    @Unique
    private int mirotorArmory$lastSelectedSlot = -1;

    @Inject(
            method = "renderFirstPersonItem",
            at = @At("HEAD")
    )
    private void mirotorArmory$applyWeaponAnimation(
            class_742 player,
            float tickDelta,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 stack,
            float equipProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        // The stack must be the same object held in this hand, not merely an equal one. A swing
        // must be in progress, and method_6115 must be false.
        if (!stack.method_7960() && player.method_5998(hand) == stack && WeaponAnimationHelper.isSpear(stack.method_7909()) && !player.method_6115() && swingProgress > 0.0F) {
            // Equality of the two tests is true when both hold or both fail, so flipping either
            // the hand or the main arm flips the side.
            boolean leftHanded = (hand == class_1268.field_5808) == (player.method_6068() == class_1306.field_6182);

            SpearStabRenderState.begin(leftHanded, swingProgress);
        }

        WeaponAnimationClientState.ActiveAnimation animation = WeaponAnimationClientState.get(player);
        // Only the stack object in the rendered hand is animated, so the other hand keeps its
        // normal rendering.
        if (animation == null || stack.method_7960() || player.method_5998(hand) != stack) {
            return;
        }

        WeaponAnimationDefinition definition = animation.definition();
        // Progress is derived from the world time given by method_8510. For example, 0.25 lies
        // halfway from start to impact, and 0.75 lies halfway from impact to recovery.
        float progress = animation.progress(player.method_37908().method_8510());
        WeaponTransform transform = interpolate(definition, progress);

        // The main hand is on the main arm's side and the off hand on the other.
        boolean leftHanded = (hand == class_1268.field_5808) == (player.method_6068() == class_1306.field_6182);
        // Only X translation and the Y and Z rotations are mirrored for the left side.
        int side = leftHanded ? -1 : 1;

        matrices.method_46416(transform.translateX() * side, transform.translateY(), transform.translateZ());
        // Above 0.85 progress on a slam charge, a sine shake of amplitude 0.012 is added, with
        // half its absolute value lifted upward. tickDelta keeps it moving between ticks.
        if (definition.type() == WeaponAnimationType.WAR_HAMMER_SLAM_CHARGE && progress > 0.85F) {
            float shake = (float) Math.sin((player.method_37908().method_8510() + tickDelta) * 1.7F) * 0.012F;
            matrices.method_46416(shake * side, Math.abs(shake) * 0.5F, 0.0F);
        }

        matrices.method_22907(class_7833.field_40714.rotationDegrees(transform.rotateX()));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(transform.rotateY() * side));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(transform.rotateZ() * side));
        matrices.method_22905(transform.scale(), transform.scale(), transform.scale());
    }

    @Inject(
            method = "renderFirstPersonItem",
            at = @At("RETURN")
    )
    private void mirotorArmory$clearSpearStabRenderState(
            class_742 player,
            float tickDelta,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 stack,
            float equipProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        SpearStabRenderState.end();
    }

    @Inject(
            method = "updateHeldItems",
            at = @At("HEAD")
    )
    private void mirotorArmory$captureStableWeaponEquipState(CallbackInfo ci) {
        if (field_4050.field_1724 == null) {
            mirotorArmory$keepMainHandEquipped = false;
            return;
        }

        class_1799 currentMainHand = field_4050.field_1724.method_6047();
        int selectedSlot = field_4050.field_1724.method_31548().field_7545;
        // field_4047 is read here, before the original body runs. All three conditions must hold,
        // and the equality test is method_7984 rather than identity.
        mirotorArmory$keepMainHandEquipped = selectedSlot == mirotorArmory$lastSelectedSlot
                && mirotorArmory$isBetterCombatWeapon(currentMainHand)
                && class_1799.method_7984(field_4047, currentMainHand);
    }

    @Inject(
            method = "updateHeldItems",
            at = @At("TAIL")
    )
    private void mirotorArmory$keepStableWeaponEquipProgress(CallbackInfo ci) {
        if (field_4050.field_1724 != null) {
            // The slot is recorded after the original update, so the next head hook compares it
            // against this tick's selection.
            mirotorArmory$lastSelectedSlot = field_4050.field_1724.method_31548().field_7545;
        }

        if (mirotorArmory$keepMainHandEquipped) {
            field_4043 = 1.0F;
            field_4053 = 1.0F;
        }
    }

    /**
     * The blend has two segments split at 0.5. For example, 0.6 gives (0.6-0.5)/0.5 = 0.2 of the
     * way from impact to recovery. Progress outside 0 to 1 extrapolates, because lerp does not
     * clamp.
     */
    private static WeaponTransform interpolate(WeaponAnimationDefinition definition, float progress) {
        if (progress < 0.5F) {
            return lerp(definition.firstPersonStart(), definition.firstPersonImpact(), progress / 0.5F);
        }

        return lerp(definition.firstPersonImpact(), definition.firstPersonRecovery(), (progress - 0.5F) / 0.5F);
    }

    private static WeaponTransform lerp(WeaponTransform from, WeaponTransform to, float progress) {
        return new WeaponTransform(
                lerp(from.translateX(), to.translateX(), progress),
                lerp(from.translateY(), to.translateY(), progress),
                lerp(from.translateZ(), to.translateZ(), progress),
                lerp(from.rotateX(), to.rotateX(), progress),
                lerp(from.rotateY(), to.rotateY(), progress),
                lerp(from.rotateZ(), to.rotateZ(), progress),
                lerp(from.scale(), to.scale(), progress)
        );
    }

    private static float lerp(float from, float to, float progress) {
        // The blend is unclamped: from 2 to 6 at progress 0.25 gives 2 + 4*0.25 = 3.
        return from + (to - from) * progress;
    }

    @Unique
    private static boolean mirotorArmory$isBetterCombatWeapon(class_1799 stack) {
        // Empty stacks are rejected before their item is queried.
        if (stack.method_7960()) {
            return false;
        }
        return WeaponAnimationHelper.isBattleAxe(stack.method_7909())
                || WeaponAnimationHelper.isGreatsword(stack.method_7909())
                || WeaponAnimationHelper.isGreataxe(stack.method_7909())
                || WeaponAnimationHelper.isHalberd(stack.method_7909())
                || WeaponAnimationHelper.isWarHammer(stack.method_7909())
                || WeaponAnimationHelper.isSpear(stack.method_7909())
                || WeaponAnimationHelper.isMace(stack.method_7909());
    }

}
