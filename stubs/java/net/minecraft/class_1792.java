// Stand-in for Minecraft's Item (net.minecraft.item.Item): settings and the hooks the game calls.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1792 implements class_1935 {
    private final int maxDamage;
    private final boolean fireproof;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
        this.fireproof = settings.fireproof;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int method_7841() {
        return maxDamage;
    }

    public boolean isFireproof() {
        return fireproof;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return ImmutableMultimap.of();
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.NONE;
    }

    public float method_7865(class_1799 stack, class_2680 state) {
        return 1.0F;
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }

    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        return false;
    }

    public int method_7881(class_1799 stack) {
        return 0;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public static class class_1793 {
        int maxDamage;
        boolean fireproof;

        public class_1793 method_7895(int maxDamage) {
            // Records durability only; the game's setting also limits the stack size to one.
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }

        // Tools take their material's durability unless the settings already name one.
        class_1793 maxDamageIfAbsent(int maxDamage) {
            return this.maxDamage == 0 ? method_7895(maxDamage) : this;
        }
    }
}
