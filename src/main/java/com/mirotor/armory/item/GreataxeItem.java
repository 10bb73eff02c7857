/*
 * An item type on class_1743 that carries a ModWeaponStats.WeaponStats record and builds one
 * immutable modifier map from its damage, speed and knockback at construction. method_7844 returns
 * that map only for class_1304.field_6173.
 */
package com.mirotor.armory.item;

import com.google.common.collect.Multimap;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1832;

public class GreataxeItem extends class_1743 {
    private final Multimap<class_1320, class_1322> attributeModifiers;
    private final ModWeaponStats.WeaponStats stats;

    public GreataxeItem(class_1832 material, ModWeaponStats.WeaponStats stats, class_1792.class_1793 settings) {
        super(material, 0.0f, stats.attackSpeed(), settings);
        this.stats = stats;
        // Built once and reused on every method_7844 call, so later changes to the stats would not
        // reach it.
        this.attributeModifiers = MeleeAttributeBuilder.create(stats.attackDamage(), stats.attackSpeed(), stats.knockback());
    }

    public ModWeaponStats.WeaponStats getStats() {
        return this.stats;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Other slots defer to the superclass.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
}
