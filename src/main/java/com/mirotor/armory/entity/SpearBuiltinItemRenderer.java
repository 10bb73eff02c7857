/*
 * Draws the spear item through the Fabric dynamic item renderer, and only in the four hand render
 * modes. For a hand mode it picks a fixed per-hand placement and applies it to matrices. It then
 * adds the held-item normalization from SpearRenderGeometry, followed by the idle tilt and stab
 * pose from SpearStabRenderState. Finally it passes the stack to SpearRenderGeometry, which emits
 * the mesh.
 */
package com.mirotor.armory.entity;

import com.mirotor.armory.client.pose.SpearStabRenderState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_804;
import net.minecraft.class_811;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class SpearBuiltinItemRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer {
    // Per-hand placement: rotations in degrees, translations in item pixels, then scale.
    private static final class_804 THIRD_PERSON_RIGHT_FALLBACK =
            transform(69.58763F, -90.0F, 23.195877F, 7.8350515F, 1.0721649F, 9.896907F, 0.68F, 0.68F, 0.68F);
    private static final class_804 THIRD_PERSON_LEFT_FALLBACK =
            transform(0.0F, 90.0F, -55.0F, -0.75F, 3.6F, 0.75F, 0.68F, 0.68F, 0.68F);

    private static final class_804 FIRST_PERSON_RIGHT_FALLBACK =
            transform(6.081081F, -48.648647F, 180.0F, 16.0F, 8.756757F, 0.43243244F, 0.5898649F, 0.68783784F, 0.6976352F);
    private static final class_804 FIRST_PERSON_LEFT_FALLBACK =
            transform(72.0F, 90.0F, 135.0F, -1.55F, 3.55F, 1.13F, 0.68F, 0.68F, 0.68F);

    @Override
    public void render(
            class_1799 stack,
            class_811 renderMode,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // A mode outside the four that isHandMode accepts returns before matrices is touched, so
        // nothing is drawn for it.
        if (!isHandMode(renderMode)) {
            return;
        }

        // Because of the guard above, the default branch of fallback is never reached from here;
        // each hand mode gets its own constant.
        class_804 handTransform = fallback(renderMode);
        matrices.method_22903();
        // Each later transform builds on the space set up by the ones before it. The hand
        // placement must therefore come first, then normalization, then tilt and stab pose, and
        // reordering them changes where the spear ends up.
        handTransform.method_23075(isLeftHand(renderMode), matrices);
        SpearRenderGeometry.applyHeldItemNormalization(matrices);
        SpearStabRenderState.applyFirstPersonIdleTilt(renderMode, matrices);
        SpearStabRenderState.apply(renderMode, matrices);
        // stack.method_7958() is passed as the enchanted flag, which SpearRenderGeometry forwards
        // when it looks up the vertex consumer.
        SpearRenderGeometry.render(stack, matrices, vertexConsumers, light, overlay, stack.method_7958());
        matrices.method_22909();
    }

    private static class_804 fallback(class_811 renderMode) {
        return switch (renderMode) {
            case field_4320 -> THIRD_PERSON_RIGHT_FALLBACK;
            case field_4323 -> THIRD_PERSON_LEFT_FALLBACK;
            case field_4322 -> FIRST_PERSON_RIGHT_FALLBACK;
            case field_4321 -> FIRST_PERSON_LEFT_FALLBACK;
            default -> class_804.field_4284;
        };
    }

    /**
     * Builds one placement from three rotation angles, three pixel translations and three scale
     * factors. For example, the right-hand third-person X translation of 7.8350515 pixels becomes
     * about 0.49 after dividing by 16.
     */
    private static class_804 transform(
            float rotationX, float rotationY, float rotationZ,
            float translationXPixels, float translationYPixels, float translationZPixels,
            float scaleX, float scaleY, float scaleZ
    ) {
        // Translations are given in item pixels and converted to blocks here.
        return new class_804(
                new Vector3f(rotationX, rotationY, rotationZ),
                new Vector3f(translationXPixels / 16.0F, translationYPixels / 16.0F, translationZPixels / 16.0F),
                new Vector3f(scaleX, scaleY, scaleZ)
        );
    }

    /**
     * Two of the four hand modes count as left-handed. This flag is passed along with
     * handTransform when the transform is applied.
     */
    private static boolean isLeftHand(class_811 renderMode) {
        return renderMode == class_811.field_4321
                || renderMode == class_811.field_4323;
    }

    /**
     * These are the same four modes that fallback maps to the hand constants.
     */
    private static boolean isHandMode(class_811 renderMode) {
        return renderMode == class_811.field_4322
                || renderMode == class_811.field_4321
                || renderMode == class_811.field_4320
                || renderMode == class_811.field_4323;
    }
}
