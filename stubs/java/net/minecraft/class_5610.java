// Stand-in for Minecraft's ModelPartData (net.minecraft.client.model.ModelPartData): boxes, pivot and children of a part to build.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final List<class_630.class_628> cuboids = new ArrayList<>();
    private final Map<String, class_5610> children = new LinkedHashMap<>();
    private final float pivotX;
    private final float pivotY;
    private final float pivotZ;

    class_5610(float pivotX, float pivotY, float pivotZ) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
    }

    // Stand-in helper (vanilla takes a part builder and a transform): adds a child pivoted at the point.
    public class_5610 addChild(String name, float pivotX, float pivotY, float pivotZ) {
        class_5610 child = new class_5610(pivotX, pivotY, pivotZ);
        children.put(name, child);
        return child;
    }

    // Stand-in helper: adds a box, in pixels relative to the pivot.
    public class_5610 addCuboid(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        cuboids.add(new class_630.class_628(x, y, z, sizeX, sizeY, sizeZ));
        return this;
    }

    // The stand-in's boxes map each face to the whole texture, so the texture size is not used.
    public class_630 method_32112(int textureWidth, int textureHeight) {
        Map<String, class_630> built = new LinkedHashMap<>();
        children.forEach((name, child) -> built.put(name, child.method_32112(textureWidth, textureHeight)));
        class_630 part = new class_630(List.copyOf(cuboids), built);
        part.field_3657 = pivotX;
        part.field_3656 = pivotY;
        part.field_3655 = pivotZ;
        return part;
    }
}
