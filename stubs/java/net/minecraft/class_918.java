// Stand-in for Minecraft's ItemRenderer (net.minecraft.client.render.item.ItemRenderer): the glint consumer only.
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class class_918 {
    // With glint, every vertex goes to the glint layer as well as to the given layer.
    public static class_4588 method_29711(class_4597 provider, class_1921 layer, boolean solid, boolean glint) {
        // Fetches the given layer's buffer before the glint buffer, while Minecraft fetches the
        // glint buffer first.
        class_4588 base = provider.getBuffer(layer);
        if (!glint) {
            return base;
        }
        return union(provider.getBuffer(new class_1921(solid ? "direct_glint" : "direct_entity_glint", null)), base);
    }

    private static class_4588 union(class_4588 first, class_4588 second) {
        return new class_4588() {
            public class_4588 method_22918(Matrix4f m, float x, float y, float z) {
                first.method_22918(m, x, y, z);
                second.method_22918(m, x, y, z);
                return this;
            }

            public class_4588 method_22915(float r, float g, float b, float a) {
                first.method_22915(r, g, b, a);
                second.method_22915(r, g, b, a);
                return this;
            }

            public class_4588 method_22913(float u, float v) {
                first.method_22913(u, v);
                second.method_22913(u, v);
                return this;
            }

            public class_4588 method_22922(int uv) {
                first.method_22922(uv);
                second.method_22922(uv);
                return this;
            }

            public class_4588 method_22916(int uv) {
                first.method_22916(uv);
                second.method_22916(uv);
                return this;
            }

            public class_4588 method_23763(Matrix3f m, float x, float y, float z) {
                first.method_23763(m, x, y, z);
                second.method_23763(m, x, y, z);
                return this;
            }

            public void method_1344() {
                first.method_1344();
                second.method_1344();
            }
        };
    }
}
