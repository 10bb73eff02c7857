// Stand-in for Minecraft's Transformation (net.minecraft.client.render.model.json.Transformation): rotation in degrees, translation, scale.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_804 {
    public static final class_804 field_4284 = new class_804(new Vector3f(), new Vector3f(), new Vector3f(1.0F, 1.0F, 1.0F));

    public final Vector3f rotation;
    public final Vector3f translation;
    public final Vector3f scale;

    public class_804(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.rotation = new Vector3f(rotation);
        this.translation = new Vector3f(translation);
        this.scale = new Vector3f(scale);
    }

    // The left hand mirrors the X axis: X offsets and the Y and Z rotations change sign.
    public void method_23075(boolean leftHanded, class_4587 matrices) {
        if (this == field_4284) {
            return;
        }
        float side = leftHanded ? -1.0F : 1.0F;
        matrices.method_46416(side * translation.x, translation.y, translation.z);
        matrices.method_22907(new Quaternionf().rotationXYZ((float) Math.toRadians(rotation.x),
                (float) Math.toRadians(side * rotation.y), (float) Math.toRadians(side * rotation.z)));
        matrices.method_22905(scale.x, scale.y, scale.z);
    }
}
