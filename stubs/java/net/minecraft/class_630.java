// Stand-in for Minecraft's ModelPart (net.minecraft.client.model.ModelPart): boxes and child parts around a pivot, in pixels.
package net.minecraft;

import java.util.List;
import java.util.Map;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    /**
     * There is no hidden flag here. Minecraft's part also keeps one that skips its own boxes but
     * still draws its children.
     */
    public boolean field_3665 = true;
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new java.util.NoSuchElementException("no child part " + name);
        }
        return child;
    }

    // copyTransform: takes the other part's pivot and angles.
    public void method_17138(class_630 part) {
        field_3657 = part.field_3657;
        field_3656 = part.field_3656;
        field_3655 = part.field_3655;
        field_3654 = part.field_3654;
        field_3675 = part.field_3675;
        field_3674 = part.field_3674;
    }

    // Moves to the pivot (16 pixels a block), then turns by roll, yaw and pitch.
    public void method_22703(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
        // No per-part scale follows the rotation, unlike Minecraft's part, which then applies its
        // x, y and z scale.
        if (field_3654 != 0.0F || field_3675 != 0.0F || field_3674 != 0.0F) {
            matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
    }

    /**
     * Pushes and draws even when the part has no boxes and no children, whereas Minecraft returns
     * early in that case.
     */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!field_3665) {
            return;
        }
        matrices.method_22903();
        method_22703(matrices);
        class_4587.class_4665 entry = matrices.method_23760();
        for (class_628 cuboid : cuboids) {
            cuboid.render(entry.method_23761(), entry.method_23762(), vertices, light, overlay, red, green, blue, alpha);
        }
        for (class_630 child : children.values()) {
            child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
        matrices.method_22909();
    }

    // A box from (x, y, z) to (x + sizeX, ...), in pixels.
    public record class_628(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        // Per face: normal axis, its sign, then the two axes spanning the face.
        private static final int[][] FACES = {{0, -1, 2, 1}, {0, 1, 1, 2}, {1, -1, 0, 2}, {1, 1, 2, 0}, {2, -1, 1, 0}, {2, 1, 0, 1}};

        void render(Matrix4f position, Matrix3f normal, class_4588 vertices, int light, int overlay, float r, float g, float b, float a) {
            float[] min = {x / 16.0F, y / 16.0F, z / 16.0F};
            float[] max = {(x + sizeX) / 16.0F, (y + sizeY) / 16.0F, (z + sizeZ) / 16.0F};
            for (int[] face : FACES) {
                float[] n = new float[3];
                n[face[0]] = face[1];
                for (int corner = 0; corner < 4; corner++) {
                    // Corners in order (0,0), (1,0), (1,1), (0,1) over the face's two axes.
                    boolean u = corner == 1 || corner == 2;
                    boolean v = corner >= 2;
                    float[] p = new float[3];
                    p[face[0]] = face[1] < 0 ? min[face[0]] : max[face[0]];
                    p[face[2]] = u ? max[face[2]] : min[face[2]];
                    p[face[3]] = v ? max[face[3]] : min[face[3]];
                    vertices.method_22918(position, p[0], p[1], p[2]).method_22915(r, g, b, a).method_22913(u ? 1.0F : 0.0F, v ? 1.0F : 0.0F)
                            .method_22922(overlay).method_22916(light).method_23763(normal, n[0], n[1], n[2]).method_1344();
                }
            }
        }
    }
}
