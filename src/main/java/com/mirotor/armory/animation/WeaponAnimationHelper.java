/*
 * Classifies an item into a weapon family by comparing references against the mod's registered
 * item instances. Spears, greatswords and greataxes are checked against the arrays in ModItems,
 * while halberds, battle axes, war hammers and maces are checked against six explicit tier fields.
 * Only reference identity (==) is used, never equals or tags.
 */
package com.mirotor.armory.animation;

import com.mirotor.armory.item.ModItems;

import net.minecraft.class_1792;

public final class WeaponAnimationHelper {
    private WeaponAnimationHelper() {
    }

    public static boolean isSpear(class_1792 item) {
        // Membership in ModItems.SPEARS; adding a spear to that array is enough for it to be
        // recognised here.
        return contains(ModItems.SPEARS, item);
    }

    public static boolean isHalberd(class_1792 item) {
        // Only these six tier fields match; a new halberd tier must be added to this chain by
        // hand, unlike the array-backed checks.
        return item == ModItems.WOODEN_HALBERD
                || item == ModItems.STONE_HALBERD
                || item == ModItems.IRON_HALBERD
                || item == ModItems.GOLDEN_HALBERD
                || item == ModItems.DIAMOND_HALBERD
                || item == ModItems.NETHERITE_HALBERD;
    }

    public static boolean isBattleAxe(class_1792 item) {
        return item == ModItems.WOODEN_BATTLE_AXE
                || item == ModItems.STONE_BATTLE_AXE
                || item == ModItems.IRON_BATTLE_AXE
                || item == ModItems.GOLDEN_BATTLE_AXE
                || item == ModItems.DIAMOND_BATTLE_AXE
                || item == ModItems.NETHERITE_BATTLE_AXE;
    }

    public static boolean isGreatsword(class_1792 item) {
        return contains(ModItems.GREATSWORDS, item);
    }

    public static boolean isGreataxe(class_1792 item) {
        return contains(ModItems.GREATAXES, item);
    }

    public static boolean isWarHammer(class_1792 item) {
        return item == ModItems.WOODEN_WAR_HAMMER
                || item == ModItems.STONE_WAR_HAMMER
                || item == ModItems.IRON_WAR_HAMMER
                || item == ModItems.GOLDEN_WAR_HAMMER
                || item == ModItems.DIAMOND_WAR_HAMMER
                || item == ModItems.NETHERITE_WAR_HAMMER;
    }

    public static boolean isMace(class_1792 item) {
        return item == ModItems.WOODEN_MACE
                || item == ModItems.STONE_MACE
                || item == ModItems.IRON_MACE
                || item == ModItems.GOLDEN_MACE
                || item == ModItems.DIAMOND_MACE
                || item == ModItems.NETHERITE_MACE;
    }

    /**
     * Linear scan by reference. An empty array returns false, and a null item matches only a null
     * array entry.
     */
    private static boolean contains(class_1792[] items, class_1792 item) {
        for (class_1792 candidate : items) {
            if (candidate == item) {
                return true;
            }
        }
        return false;
    }
}
