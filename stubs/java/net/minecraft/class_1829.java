// Stand-in for Minecraft's SwordItem (net.minecraft.item.SwordItem).
package net.minecraft;

import com.google.common.collect.Multimap;

public class class_1829 extends class_1831 {
    private final float attackDamage;
    private final Multimap<class_1320, class_1322> modifiers;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
        this.attackDamage = attackDamage + material.method_8028();
        this.modifiers = mainHandModifiers(this.attackDamage, attackSpeed);
    }

    public float getAttackDamage() {
        return attackDamage;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // Always 1.0 here; the game's sword cuts cobwebs at 15 and plant-like blocks at 1.5.
        return 1.0F;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7956(1, attacker, holder -> holder.method_20235(class_1304.field_6173));
        return true;
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (state.method_26214(world, pos) != 0.0F) {
            stack.method_7956(2, miner, holder -> holder.method_20235(class_1304.field_6173));
        }
        return true;
    }
}
