// Stand-in for Minecraft's BipedEntityModel (net.minecraft.client.render.entity.model.BipedEntityModel): head, body, arms and legs.
package net.minecraft;

import java.util.List;

public class class_572<T extends class_1309> extends class_4592<T> {
    public final class_630 field_3398;
    public final class_630 field_3391;
    public final class_630 field_3401;
    public final class_630 field_27433;
    public final class_630 field_3392;
    public final class_630 field_3397;

    /**
     * Reads no hat part, which Minecraft's biped model also takes from the root alongside these
     * six.
     */
    public class_572(class_630 root) {
        field_3398 = root.method_32086("head");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    // Stand-in helper: the biped's parts as boxes in pixels, pivots at neck, shoulders and hips.
    static class_5609 modelData() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.addChild("head", 0, 0, 0).addCuboid(-4, -8, -4, 8, 8, 8);
        root.addChild("body", 0, 0, 0).addCuboid(-4, 0, -2, 8, 12, 4);
        root.addChild("right_arm", -5, 2, 0).addCuboid(-3, -2, -2, 4, 12, 4);
        root.addChild("left_arm", 5, 2, 0).addCuboid(-1, -2, -2, 4, 12, 4);
        // Legs pivot at plus or minus 2 here, while Minecraft puts them at plus or minus 1.9.
        root.addChild("right_leg", -2, 12, 0).addCuboid(-2, 0, -2, 4, 12, 4);
        root.addChild("left_leg", 2, 12, 0).addCuboid(-2, 0, -2, 4, 12, 4);
        return data;
    }

    @Override
    protected Iterable<class_630> parts() {
        return List.of(field_3398, field_3391, field_3401, field_27433, field_3392, field_3397);
    }
}
