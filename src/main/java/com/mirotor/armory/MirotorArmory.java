/*
 * Runs at mod startup on both sides. It registers entities, then items, then weapon abilities, and
 * then adds an item-use hook. The hook refuses using the off-hand when the main hand holds a
 * greatsword or greataxe and the off-hand holds a shield.
 */
package com.mirotor.armory;

import com.mirotor.armory.ability.WeaponAbilities;
import com.mirotor.armory.entity.ModEntities;
import com.mirotor.armory.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1802;

public class MirotorArmory implements ModInitializer {
    public static final String MOD_ID = "weapons_armory";

    @Override
    public void onInitialize() {
        ModEntities.register();
        ModItems.register();
        WeaponAbilities.register();
        registerShieldRestriction();
    }

    // Two-handed greatswords and greataxes cannot be used together with an off-hand shield.
    private static void registerShieldRestriction() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (hand == class_1268.field_5810 && (ModItems.isGreatsword(player.method_6047()) || ModItems.isGreataxe(player.method_6047()))
                    && player.method_6079().method_31574(class_1802.field_8255)) {
                // Fails with the off-hand stack, so the shield is not raised.
                return class_1271.method_22431(player.method_6079());
            }

            // Passing rather than succeeding leaves every other use to the remaining callbacks and
            // to normal item handling.
            return class_1271.method_22430(player.method_5998(hand));
        });
    }
}
