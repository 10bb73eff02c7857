// Stand-in for Minecraft's PlayerEntityModel (net.minecraft.client.render.entity.model.PlayerEntityModel): a plain base pose,
// with the sleeves and jacket (the skin's outer layer) copied from the arms and body at its end.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    public final class_630 field_3484;
    public final class_630 field_3486;
    public final class_630 field_3483;

    public class_591(class_630 root) {
        super(root);
        field_3484 = root.method_32086("left_sleeve");
        field_3486 = root.method_32086("right_sleeve");
        field_3483 = root.method_32086("jacket");
    }

    // Stand-in helper: the biped's parts with the outer layer over the arms and body.
    public static class_5607 texturedModelData() {
        class_5609 data = class_572.modelData();
        class_5610 root = data.method_32111();
        root.addChild("left_sleeve", 5, 2, 0).addCuboid(-1, -2, -2, 4, 12, 4);
        root.addChild("right_sleeve", -5, 2, 0).addCuboid(-3, -2, -2, 4, 12, 4);
        root.addChild("jacket", 0, 0, 0).addCuboid(-4, 0, -2, 8, 12, 4);
        return class_5607.method_32110(data, 64, 64);
    }

    // Head follows the look (degrees to radians); arms and legs swing in opposition with the walk.
    public void method_17087(class_1309 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        for (class_630 part : parts()) {
            part.field_3654 = 0.0F;
            part.field_3675 = 0.0F;
            part.field_3674 = 0.0F;
        }
        field_3398.field_3675 = (float) Math.toRadians(headYaw);
        field_3398.field_3654 = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbAngle * 0.6F) * limbDistance;
        field_3401.field_3654 = swing;
        field_27433.field_3654 = -swing;
        field_3392.field_3654 = -swing;
        field_3397.field_3654 = swing;
        field_3484.method_17138(field_27433);
        field_3486.method_17138(field_3401);
        field_3483.method_17138(field_3391);
    }
}
