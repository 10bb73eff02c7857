/*
 * Holds the shared spear model and the per-material textures for both the held item and the
 * projectile renderer. render picks a texture from the stack's item and gets a vertex consumer for
 * that texture's layer. It then draws the one lazily created SpearEntityModel in plain white.
 * applyHeldItemNormalization scales and recentres the mesh for hand rendering.
 */
package com.mirotor.armory.entity;

import com.mirotor.armory.MirotorArmory;
import com.mirotor.armory.item.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public final class SpearRenderGeometry {
    /**
     * Each id resolves to textures/entity/spear/<name>.png in the mod namespace, e.g.
     * iron_spear.png.
     */
    private static final class_2960 WOODEN_TEXTURE = texture("wooden_spear");
    private static final class_2960 STONE_TEXTURE = texture("stone_spear");
    private static final class_2960 IRON_TEXTURE = texture("iron_spear");
    private static final class_2960 GOLDEN_TEXTURE = texture("golden_spear");
    private static final class_2960 DIAMOND_TEXTURE = texture("diamond_spear");
    private static final class_2960 NETHERITE_TEXTURE = texture("netherite_spear");
    /**
     * Created on the first render call and reused by every later call.
     */
    private static SpearEntityModel model;

    private SpearRenderGeometry() {
    }

    public static void applyHeldItemNormalization(class_4587 matrices) {
        matrices.method_22905(SpearEntityModel.HELD_ITEM_NORMALIZATION,
                SpearEntityModel.HELD_ITEM_NORMALIZATION,
                SpearEntityModel.HELD_ITEM_NORMALIZATION);
        // Runs after the 0.8 scale, so it shifts 0.375 model units, the model Y of texture row 8,
        // which puts the texture midline at the origin.
        matrices.method_46416(0.0F, -SpearEntityModel.PLANE_CENTER_Y, 0.0F);
    }

    public static void render(class_1799 stack, class_4587 matrices, class_4597 vertexConsumers,
            int light, int overlay, boolean enchanted) {
        SpearEntityModel spearModel = getModel();
        class_2960 texture = texture(stack);
        class_4588 vertexConsumer = class_918.method_29711(
                vertexConsumers,
                spearModel.method_23500(texture),
                false,
                enchanted
        );
        // White at full alpha leaves texture colours unchanged.
        spearModel.method_2828(matrices, vertexConsumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public static class_2960 texture(class_1799 stack) {
        class_1792 item = stack.method_7909();
        if (item == ModItems.WOODEN_SPEAR) {
            return WOODEN_TEXTURE;
        }
        if (item == ModItems.STONE_SPEAR) {
            return STONE_TEXTURE;
        }
        if (item == ModItems.IRON_SPEAR) {
            return IRON_TEXTURE;
        }
        if (item == ModItems.GOLDEN_SPEAR) {
            return GOLDEN_TEXTURE;
        }
        if (item == ModItems.NETHERITE_SPEAR) {
            return NETHERITE_TEXTURE;
        }
        // Diamond spears and any item not matched above, including unknown ones, get the diamond
        // texture.
        return DIAMOND_TEXTURE;
    }

    private static SpearEntityModel getModel() {
        if (model == null) {
            model = new SpearEntityModel(SpearEntityModel.getTexturedModelData().method_32109());
        }
        return model;
    }

    private static class_2960 texture(String name) {
        return new class_2960(MirotorArmory.MOD_ID, "textures/entity/spear/" + name + ".png");
    }
}
