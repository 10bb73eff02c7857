/*
 * Overrides whether an enchantment accepts a stack. Entries denied by WeaponEnchantmentRules are
 * refused, and stacks marked as using sword enchantments get the answer this enchantment gives for
 * a new class_1802.field_8802 stack. Any other stack falls through to the original check.
 */
package com.mirotor.armory.mixin;

import com.mirotor.armory.item.WeaponEnchantmentRules;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1887.class)
public abstract class EnchantmentMixin {
    @Inject(method = "isAcceptableItem", at = @At("HEAD"), cancellable = true)
    private void mirotorArmory$useWeaponEnchantments(
            class_1799 stack,
            CallbackInfoReturnable<Boolean> cir
    ) {
        class_1887 enchantment = (class_1887) (Object) this;

        // The denial check comes first, so it wins even for stacks that would otherwise get the
        // sword answer.
        if (WeaponEnchantmentRules.isDenied(stack, enchantment)) {
            cir.setReturnValue(false);
            return;
        }

        if (!WeaponEnchantmentRules.usesSwordEnchantments(stack)) {
            return;
        }

        cir.setReturnValue(enchantment.method_8192(new class_1799(class_1802.field_8802)));
    }
}
