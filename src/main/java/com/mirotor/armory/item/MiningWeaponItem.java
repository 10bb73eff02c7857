/*
 * A class_1829 subclass that carries weapon stats, a custom modifier map for class_1304.field_6173
 * and a minimum block break speed. Subclasses pass their own break speed, and mining costs one
 * durability point only when field_9236 is false, the block's method_26214 value is nonzero, and
 * the miner is not a player with method_31549().field_7477 set.
 */
package com.mirotor.armory.item;

import com.google.common.collect.Multimap;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class MiningWeaponItem extends class_1829 {
    private final Multimap<class_1320, class_1322> attributeModifiers;
    private final ModWeaponStats.WeaponStats stats;
    /**
     * Acts as a floor on break speed, set by each subclass constant.
     */
    private final float blockBreakSpeed;

    protected MiningWeaponItem(class_1832 toolMaterial, ModWeaponStats.WeaponStats stats, float blockBreakSpeed,
                               class_1792.class_1793 settings) {
        // Passes 0 as the superclass damage value; the map built below supplies damage.
        super(toolMaterial, 0, stats.attackSpeed(), settings);
        this.stats = stats;
        this.blockBreakSpeed = blockBreakSpeed;
        this.attributeModifiers = MeleeAttributeBuilder.create(stats.attackDamage(), stats.attackSpeed(), stats.knockback());
    }

    public ModWeaponStats.WeaponStats getStats() {
        return this.stats;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // Never lowers speed; with super 1.0 and floor 4.0 it returns 4.0, with super 8.0 it stays
        // 8.0.
        return Math.max(super.method_7865(stack, state), this.blockBreakSpeed);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0f
            && (!(miner instanceof class_1657 player) || !player.method_31549().field_7477)) {
            // Costs one point, with method_20235 on field_6173 run through the callback.
            stack.method_7956(1, miner, holder -> holder.method_20235(class_1304.field_6173));
        }
        // Returns true whether or not durability was spent.
        return true;
    }
}
