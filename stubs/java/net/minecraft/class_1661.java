// Stand-in for Minecraft's PlayerInventory (net.minecraft.entity.player.PlayerInventory): 36 main slots and the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public int field_7545;
    public final class_1799[] main = new class_1799[36];
    public class_1799 offHand = class_1799.field_8037;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public class_1799 getMainHandStack() {
        return field_7545 >= 0 && field_7545 < 9 ? main[field_7545] : class_1799.field_8037;
    }

    public boolean insertStack(class_1799 stack) {
        for (int slot = 0; slot < main.length; slot++) {
            if (main[slot].method_7960()) {
                // Takes the first empty slot; the game first merges into matching stacks.
                main[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
