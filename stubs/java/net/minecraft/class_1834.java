// Stand-in for Minecraft's ToolMaterials (net.minecraft.item.ToolMaterials): the built-in tiers.
package net.minecraft;

import java.util.function.Supplier;

public enum class_1834 implements class_1832 {
    /**
     * Oak planks only; the game repairs wooden tools with any planks.
     */
    field_8922(0, 59, 2.0F, 0.0F, 15, () -> class_1802.OAK_PLANKS),
    /**
     * Cobblestone only; the game accepts its whole stone tool materials tag.
     */
    field_8927(1, 131, 4.0F, 1.0F, 5, () -> class_1802.COBBLESTONE),
    field_8923(2, 250, 6.0F, 2.0F, 14, () -> class_1802.IRON_INGOT),
    field_8930(3, 1561, 8.0F, 3.0F, 10, () -> class_1802.DIAMOND),
    field_8929(0, 32, 12.0F, 0.0F, 22, () -> class_1802.GOLD_INGOT),
    field_22033(4, 2031, 9.0F, 4.0F, 15, () -> class_1802.NETHERITE_INGOT);

    private final int miningLevel;
    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;
    private final Supplier<class_1792> repairItem;

    class_1834(int miningLevel, int durability, float miningSpeed, float attackDamage, int enchantability, Supplier<class_1792> repairItem) {
        this.miningLevel = miningLevel;
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairItem = repairItem;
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
        return class_1856.method_8091(repairItem.get());
    }
}
