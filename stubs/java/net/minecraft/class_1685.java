// Stand-in for Minecraft's TridentEntity (net.minecraft.entity.projectile.TridentEntity): a thrown stack, enchanted when it glints.
package net.minecraft;

public class class_1685 extends class_1665 {
    protected class_1799 tridentStack = class_1799.field_8037;

    public class_1685(class_1299<? extends class_1685> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected class_1799 method_7445() {
        return tridentStack.method_46651(tridentStack.getCount());
    }

    public boolean method_23751() {
        return method_7445().method_7958();
    }
}
