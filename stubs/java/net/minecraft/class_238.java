// Stand-in for Minecraft's Box (net.minecraft.util.math.Box): an axis-aligned box.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public class_238 method_1014(double value) {
        return method_1009(value, value, value);
    }

    // Grows the box toward the vector's direction only.
    public class_238 method_18804(class_243 scale) {
        return new class_238(minX + Math.min(0, scale.field_1352), minY + Math.min(0, scale.field_1351), minZ + Math.min(0, scale.field_1350),
                maxX + Math.max(0, scale.field_1352), maxY + Math.max(0, scale.field_1351), maxZ + Math.max(0, scale.field_1350));
    }

    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public boolean contains(class_243 p) {
        return p.field_1352 >= minX && p.field_1352 < maxX && p.field_1351 >= minY && p.field_1351 < maxY && p.field_1350 >= minZ && p.field_1350 < maxZ;
    }

    // Where the segment from min to max first enters the box (slab test); the start itself when it begins inside.
    public Optional<class_243> method_992(class_243 min, class_243 max) {
        class_243 d = max.method_1020(min);
        double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ};
        double[] s = {min.field_1352, min.field_1351, min.field_1350}, v = {d.field_1352, d.field_1351, d.field_1350};
        double enter = 0.0, exit = 1.0;
        for (int i = 0; i < 3; i++) {
            // A segment that starts inside the box yields its own start here; Minecraft's
            // Box.raycast only reports a face crossed at a positive distance along the segment, so
            // it gives empty in that case.
            if (Math.abs(v[i]) < 1.0E-12) {
                if (s[i] < lo[i] || s[i] > hi[i]) {
                    return Optional.empty();
                }
                continue;
            }
            double t1 = (lo[i] - s[i]) / v[i], t2 = (hi[i] - s[i]) / v[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? Optional.of(min.method_1019(d.method_1021(enter))) : Optional.empty();
    }

    @Override
    public String toString() {
        return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
