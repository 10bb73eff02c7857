/*
 * Draws a flying or stuck spear with the shared spear mesh. It rotates matrices by the blended yaw
 * and pitch, then adds a small pitch and depth shift while the spear is in the ground, and turns
 * the diagonal sprite onto the flight axis. The texture comes from the stored spear stack, both
 * for the mesh and for method_3931.
 */
package com.mirotor.armory.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class SpearProjectileEntityRenderer extends class_897<SpearProjectileEntity> {
    // The spear is drawn diagonally on its texture; this turns it onto the projectile's axis.
    private static final float LOCAL_SPRITE_ALIGNMENT_DEGREES = -45.0F;
    // Extra pitch applied while the spear is stuck in the ground.
    private static final float IN_GROUND_PITCH_DEGREES = 5.0F;
    // Model-Y shift applied while the spear is stuck in the ground.
    private static final float IN_GROUND_DEPTH_OFFSET = -0.16F;

    public SpearProjectileEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(SpearProjectileEntity entity, float yaw, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // Yaw is field_5982 blended with method_36454 by tickDelta, minus 90; pitch below is
        // blended the same way, plus 90.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(
                class_3532.method_16439(tickDelta, entity.field_5982, entity.method_36454()) - 90.0F));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(
                class_3532.method_16439(tickDelta, entity.field_6004, entity.method_36455()) + 90.0F));
        // Applied before the sprite alignment, so the extra 5 degrees act about the flight frame
        // and not the sprite's diagonal.
        if (entity.mirotorArmory$isInGround()) {
            matrices.method_22907(class_7833.field_40718.rotationDegrees(IN_GROUND_PITCH_DEGREES));
        }
        matrices.method_22907(class_7833.field_40718.rotationDegrees(LOCAL_SPRITE_ALIGNMENT_DEGREES));
        // Applied after the alignment, so the -0.16 shift runs along the aligned model Y.
        if (entity.mirotorArmory$isInGround()) {
            matrices.method_46416(0.0F, IN_GROUND_DEPTH_OFFSET, 0.0F);
        }
        // Uses a fixed overlay and passes entity.method_23751() as the enchanted flag.
        SpearRenderGeometry.render(entity.getSpearStack(), matrices, vertexConsumers, light,
                class_4608.field_21444, entity.method_23751());
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(SpearProjectileEntity entity) {
        return SpearRenderGeometry.texture(entity.getSpearStack());
    }
}
