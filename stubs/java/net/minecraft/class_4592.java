// Stand-in for Minecraft's AnimalModel (net.minecraft.client.render.entity.model.AnimalModel): renders its parts.
package net.minecraft;

public abstract class class_4592<T extends class_1297> extends class_583<T> {
    protected abstract Iterable<class_630> parts();

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        // Unlike Minecraft, no baby head or body scaling is applied.
        for (class_630 part : parts()) {
            part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
    }
}
