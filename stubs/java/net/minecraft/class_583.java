// Stand-in for Minecraft's EntityModel (net.minecraft.client.render.entity.model.EntityModel).
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    protected class_583() {
        super(class_1921::method_23578);
    }
}
