// Stand-in for Minecraft's BlockView (net.minecraft.world.BlockView): block states and a block raycast.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    // Walks the blocks the segment crosses, in order, and stops at the first solid one.
    default class_3965 method_17742(class_3959 context) {
        class_243 s = context.start;
        class_243 d = context.end.method_1020(s);
        double[] start = {s.field_1352, s.field_1351, s.field_1350};
        double[] dir = {d.field_1352, d.field_1351, d.field_1350};
        int[] block = new int[3];
        int[] step = new int[3];
        double[] next = new double[3];
        double[] delta = new double[3];
        for (int i = 0; i < 3; i++) {
            block[i] = (int) Math.floor(start[i]);
            step[i] = dir[i] > 0 ? 1 : -1;
            delta[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dir[i]);
            double toBorder = dir[i] > 0 ? block[i] + 1 - start[i] : start[i] - block[i];
            next[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY : toBorder * delta[i];
        }
        double t = 0.0;
        while (t <= 1.0) {
            class_2338 pos = new class_2338(block[0], block[1], block[2]);
            // Only the state's solidity flag is tested; the context's shape type, fluid handling
            // and entity are ignored, unlike Minecraft, which intersects each block's chosen
            // shape.
            if (method_8320(pos).method_26212(this, pos)) {
                return new class_3965(s.method_1019(d.method_1021(t)), pos, false);
            }
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            next[axis] += delta[axis];
            block[axis] += step[axis];
        }
        return new class_3965(context.end, class_2338.ofFloored(context.end.field_1352, context.end.field_1351, context.end.field_1350), true);
    }
}
