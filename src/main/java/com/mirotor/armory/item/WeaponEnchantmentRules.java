/*
 * Decides enchantment grouping and refusals for this mod's weapons by testing each stack's item
 * class. The three predicates are independent static checks, and isDenied reuses isModMeleeWeapon
 * for its last rule.
 */
package com.mirotor.armory.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;

public final class WeaponEnchantmentRules {
    private WeaponEnchantmentRules() {
    }

    public static boolean usesSwordEnchantments(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // Battleaxe and greataxe stacks are grouped with sword enchantments.
        return item instanceof BattleaxeItem || item instanceof GreataxeItem;
    }

    public static boolean isModMeleeWeapon(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // WarhammerItem counts through its MiningWeaponItem parent.
        return item instanceof MiningWeaponItem
            || item instanceof BattleaxeItem
            || item instanceof GreataxeItem
            || item instanceof SpearItem;
    }

    /**
     * Checks run in order and the first match denies. The first rule covers eight enchantments on
     * spears. The second covers three on battleaxes and greataxes. The third denies field_9115 on
     * every mod melee weapon except a GreatswordItem. field_9115 is also in the spear list, so a
     * spear is refused it by the first rule. Anything else returns false.
     */
    public static boolean isDenied(class_1799 stack, class_1887 enchantment) {
        class_1792 item = stack.method_7909();
        if (item instanceof SpearItem && (
            enchantment == class_1893.field_9104
                || enchantment == class_1893.field_9106
                || enchantment == class_1893.field_9117
                || enchantment == class_1893.field_9120
                || enchantment == class_1893.field_9124
                || enchantment == class_1893.field_9110
                || enchantment == class_1893.field_9121
                || enchantment == class_1893.field_9115)) {
            return true;
        }

        if ((item instanceof BattleaxeItem || item instanceof GreataxeItem) && (
            enchantment == class_1893.field_9131
                || enchantment == class_1893.field_9130
                || enchantment == class_1893.field_9099)) {
            return true;
        }

        return enchantment == class_1893.field_9115
            && isModMeleeWeapon(stack)
            && !(item instanceof GreatswordItem);
    }
}
