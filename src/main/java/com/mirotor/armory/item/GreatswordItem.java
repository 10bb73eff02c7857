/*
 * A MiningWeaponItem with the greatsword break speed that adds a per-tick check while held. When
 * the selected holder is a class_1309 using class_1802.field_8255 in its method_6079 stack, it
 * calls method_6075 on that holder.
 */
package com.mirotor.armory.item;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1937;

public class GreatswordItem extends MiningWeaponItem {
    public GreatswordItem(class_1832 toolMaterial, ModWeaponStats.WeaponStats stats, class_1792.class_1793 settings) {
        super(toolMaterial, stats, ModWeaponStats.GREATSWORD_BLOCK_BREAK_SPEED, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);

        // Runs only when world.field_9236 is false, the stack sits in the selected slot and the
        // entity is a class_1309.
        if (!world.field_9236 && selected && entity instanceof class_1309 living) {
            // Both method_6079 and method_6030 must hold class_1802.field_8255, with method_6115
            // true, before method_6075 is called.
            if (living.method_6079().method_31574(class_1802.field_8255) && living.method_6115()
                && living.method_6030().method_31574(class_1802.field_8255)) {
                living.method_6075();
            }
        }
    }
}
