// Stand-in for Minecraft's PlayerEntityModel (net.minecraft.client.render.entity.model.PlayerEntityModel): a plain base pose.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    public class_591(class_630 root) {
        super(root);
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
    }
}
