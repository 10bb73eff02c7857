/*
 * A MiningWeaponItem with the halberd break speed whose use action triggers
 * WeaponAbilities.performHalberdThrust. method_7836 rejects the off hand or a blocked item, runs
 * the thrust only when field_9236 is false, and reports success on both sides.
 */
package com.mirotor.armory.item;

import com.mirotor.armory.ability.WeaponAbilities;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1937;

public class HalberdItem extends MiningWeaponItem {
    public HalberdItem(class_1832 toolMaterial, ModWeaponStats.WeaponStats stats, class_1792.class_1793 settings) {
        super(toolMaterial, stats, ModWeaponStats.HALBERD_BLOCK_BREAK_SPEED, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Either condition yields method_22431 with the stack untouched and no thrust.
        if (hand != class_1268.field_5808 || user.method_7357().method_7904(this)) {
            return class_1271.method_22431(stack);
        }
        if (!world.field_9236) {
            WeaponAbilities.performHalberdThrust(user, stack, this);
        }
        // Returned even when field_9236 is true, where no thrust runs.
        return class_1271.method_22428(stack);
    }
}
