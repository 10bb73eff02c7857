// Stand-in for Minecraft's Enchantment (net.minecraft.enchantment.Enchantment): accepts items by a plain target kind.
package net.minecraft;

import java.util.function.Predicate;

public class class_1887 {
    public final Target target;

    public class_1887(Target target) {
        this.target = target;
    }

    public boolean method_8192(class_1799 stack) {
        return target.accepts.test(stack.method_7909());
    }

    public enum Target {
        WEAPON(item -> item instanceof class_1829),
        DIGGER(item -> item instanceof class_1766),
        TRIDENT(item -> item instanceof class_1835),
        BREAKABLE(item -> item.method_7841() > 0);

        final Predicate<class_1792> accepts;

        Target(Predicate<class_1792> accepts) {
            this.accepts = accepts;
        }
    }
}
