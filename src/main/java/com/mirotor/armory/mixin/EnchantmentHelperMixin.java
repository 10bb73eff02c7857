/*
 * Reshapes the candidate enchantment list that getPossibleEntries builds for a power and a stack.
 * For stacks that WeaponEnchantmentRules marks as using sword enchantments, the head hook cancels
 * and returns the list computed for a new class_1802.field_8802 stack. For the mod's melee
 * weapons, the return hook drops every entry that isDenied rejects for the real stack.
 */
package com.mirotor.armory.mixin;

import com.mirotor.armory.item.WeaponEnchantmentRules;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1889;
import net.minecraft.class_1890;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1890.class)
public abstract class EnchantmentHelperMixin {
    @Inject(method = "getPossibleEntries", at = @At("HEAD"), cancellable = true)
    private static void mirotorArmory$useSwordTableEntries(
            int power,
            class_1799 stack,
            boolean treasureAllowed,
            CallbackInfoReturnable<List<class_1889>> cir
    ) {
        if (!WeaponEnchantmentRules.usesSwordEnchantments(stack)) {
            return;
        }

        // Power and treasureAllowed pass through unchanged, so only the item used for the lookup
        // differs from the original call.
        cir.setReturnValue(class_1890.method_8229(power, new class_1799(class_1802.field_8802), treasureAllowed));
        // The cancel skips the RETURN filter below, so it is run here to remove the denials
        // (sweeping).
        mirotorArmory$removeDeniedEntries(power, stack, treasureAllowed, cir);
    }

    @Inject(method = "getPossibleEntries", at = @At("RETURN"), cancellable = true)
    private static void mirotorArmory$removeDeniedEntries(
            int power,
            class_1799 stack,
            boolean treasureAllowed,
            CallbackInfoReturnable<List<class_1889>> cir
    ) {
        if (!WeaponEnchantmentRules.isModMeleeWeapon(stack)) {
            return;
        }

        // Copying into a new ArrayList lets removeIf run without modifying the list the original
        // method returned. An empty list stays empty.
        List<class_1889> entries = new ArrayList<>(cir.getReturnValue());
        entries.removeIf(entry -> WeaponEnchantmentRules.isDenied(stack, entry.field_9093));
        cir.setReturnValue(entries);
    }
}
