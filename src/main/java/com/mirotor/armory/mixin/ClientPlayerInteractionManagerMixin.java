/*
 * Runs on the client at the return of getReachDistance and adds a bonus to the value the original
 * method produced. ModItems.getReachBonus works out the bonus from the stack that method_6047
 * returns for the client's player. With no player, or a bonus of zero or less, the original value
 * is kept.
 */
package com.mirotor.armory.mixin;

import com.mirotor.armory.item.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
    @Inject(method = "getReachDistance", at = @At("RETURN"), cancellable = true)
    private void mirotorArmory$increaseWeaponReach(CallbackInfoReturnable<Float> cir) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        float bonus = ModItems.getReachBonus(client.field_1724.method_6047());
        // Only a positive bonus changes the result: a returned 4.5 with a bonus of 1.0 becomes
        // 5.5.
        if (bonus > 0.0F) {
            cir.setReturnValue(cir.getReturnValueF() + bonus);
        }
    }
}
