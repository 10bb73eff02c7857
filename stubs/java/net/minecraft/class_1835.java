// Stand-in for Minecraft's TridentItem (net.minecraft.item.TridentItem): a held charge of 72000 ticks.
package net.minecraft;

public class class_1835 extends class_1792 {
    public class_1835(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (stack.method_7919() >= stack.method_7936() - 1) {
            return class_1271.method_22431(stack);
        }
        // Lacks the game's Riptide check for water or rain.
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }
}
