// Stand-in for Minecraft's EnchantmentHelper (net.minecraft.enchantment.EnchantmentHelper).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1890 {
    private class_1890() {
    }

    // Every registered enchantment whose target accepts the stack's item, at level 1; the stand-in has no power table.
    public static List<class_1889> method_8229(int power, class_1799 stack, boolean treasureAllowed) {
        List<class_1889> entries = new ArrayList<>();
        for (class_1887 enchantment : class_1893.ALL.values()) {
            if (enchantment.target.accepts.test(stack.method_7909())) {
                entries.add(new class_1889(enchantment, 1));
            }
        }
        return entries;
    }
}
