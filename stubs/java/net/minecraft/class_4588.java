// Stand-in for Minecraft's VertexConsumer (net.minecraft.client.render.VertexConsumer): the vertex chain the mod calls.
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface class_4588 {
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    class_4588 method_22915(float red, float green, float blue, float alpha);

    class_4588 method_22913(float u, float v);

    class_4588 method_22922(int overlay);

    class_4588 method_22916(int light);

    class_4588 method_23763(Matrix3f matrix, float x, float y, float z);

    void method_1344();
}
