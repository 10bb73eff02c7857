// Stand-in for Minecraft's MiningToolItem (net.minecraft.item.MiningToolItem).
package net.minecraft;

import com.google.common.collect.Multimap;

/**
 * Keeps the item's mining speed of 1.0; the game's tools mine effective blocks at their material's
 * speed.
 */
public class class_1766 extends class_1831 {
    private final Multimap<class_1320, class_1322> modifiers;

    protected class_1766(float attackDamage, float attackSpeed, class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
        this.modifiers = mainHandModifiers(attackDamage + material.method_8028(), attackSpeed);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7956(2, attacker, holder -> holder.method_20235(class_1304.field_6173));
        return true;
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (state.method_26214(world, pos) != 0.0F) {
            stack.method_7956(1, miner, holder -> holder.method_20235(class_1304.field_6173));
        }
        return true;
    }
}
