package com.mirotor.armory.item;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;

/**
 * Tool materials the game does not have. Copper sits between stone and iron, as its weapon stats do.
 */
public enum ModToolMaterials implements class_1832 {
    COPPER(190, 5.0F, 1.0F, 1, 13);

    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int miningLevel;
    private final int enchantability;

    ModToolMaterials(int durability, float miningSpeed, float attackDamage, int miningLevel, int enchantability) {
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.miningLevel = miningLevel;
        this.enchantability = enchantability;
    }

    @Override
    public int method_8025() {
        return durability;
    }

    @Override
    public float method_8027() {
        return miningSpeed;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }

    @Override
    public int method_8024() {
        return miningLevel;
    }

    @Override
    public int method_8026() {
        return enchantability;
    }

    @Override
    public class_1856 method_8023() {
        // Built on each call, as the ingredient is only needed when repairing.
        return class_1856.method_8091(class_1802.field_27022);
    }
}
