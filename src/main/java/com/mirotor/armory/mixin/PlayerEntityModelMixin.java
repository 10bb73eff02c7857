/*
 * Layers the mod's weapon animation onto the player model after setAngles has built its normal
 * pose. This applies only to players with an active WeaponAnimationClientState animation for whom
 * neither method_6128 nor method_5681 is true. The definition's main-arm and off-arm angles go
 * onto whichever model arm matches the main arm, and body yaw is added. The sleeve and jacket
 * parts then copy the result.
 */
package com.mirotor.armory.mixin;

import com.mirotor.armory.animation.WeaponAnimationDefinition;
import com.mirotor.armory.client.WeaponAnimationClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_591.class)
public class PlayerEntityModelMixin<T extends class_1309> {
    @Inject(
            method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V",
            at = @At("TAIL")
    )
    private void mirotorArmory$applyWeaponPose(
            T entity,
            float limbAngle,
            float limbDistance,
            float animationProgress,
            float headYaw,
            float headPitch,
            CallbackInfo ci
    ) {
        if (!(entity instanceof class_1657 player) || player.method_6128() || player.method_5681()) {
            return;
        }

        WeaponAnimationClientState.ActiveAnimation animation = WeaponAnimationClientState.get(player);
        if (animation == null) {
            return;
        }

        class_591<?> model = (class_591<?>) (Object) this;
        WeaponAnimationDefinition definition = animation.definition();
        boolean rightMainArm = player.method_6068() == class_1306.field_6183;

        // With the other main arm, the two arm parts swap roles, and yaw and roll are negated to
        // mirror the pose. Pitch is not negated.
        if (rightMainArm) {
            applyArm(model.field_3401, definition.mainArmPitch(), definition.mainArmYaw(), definition.mainArmRoll());
            applyArm(model.field_27433, definition.offArmPitch(), definition.offArmYaw(), definition.offArmRoll());
        } else {
            applyArm(model.field_27433, definition.mainArmPitch(), -definition.mainArmYaw(), -definition.mainArmRoll());
            applyArm(model.field_3401, definition.offArmPitch(), -definition.offArmYaw(), -definition.offArmRoll());
        }

        // Body yaw is added to what the original pose set and is negated for the mirrored side.
        model.field_3391.field_3675 += rightMainArm ? definition.bodyYaw() : -definition.bodyYaw();

        // The sleeves and jacket were copied from the arms and body before this ran, so they take
        // the weapon pose again.
        model.field_3484.method_17138(model.field_27433);
        model.field_3486.method_17138(model.field_3401);
        model.field_3483.method_17138(model.field_3391);
    }

    // Blends the arm's pitch toward the target and adds the yaw and roll offsets
    private static void applyArm(class_630 arm, float pitch, float yaw, float roll) {
        // The weights are 0.35 for the current pitch and 0.65 for the target: a current 1.0 and a
        // target 0.0 give 0.35, so the base animation still shows through. Yaw and roll stack on
        // top of the base pose.
        arm.field_3654 = arm.field_3654 * 0.35F + pitch * 0.65F;
        arm.field_3675 += yaw;
        arm.field_3674 += roll;
    }
}
