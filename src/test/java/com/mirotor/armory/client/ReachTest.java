/*
 * Checks that a held halberd lengthens the client's interaction reach while a held battle axe
 * leaves it unchanged.
 */
package com.mirotor.armory.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mirotor.armory.TestHost;
import com.mirotor.armory.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_636;

import org.junit.jupiter.api.Test;

class ReachTest {
    // The reach mixin adds the held weapon's reach to the interaction manager's 4.5.
    @Test
    void heldHalberdExtendsReachAndBattleAxeDoesNot() {
        TestHost host = new TestHost();
        class_636 manager = new class_636(host.client);
        host.clientPlayer.setStackInHand(class_1268.field_5808, new class_1799(ModItems.IRON_HALBERD));
        // 6.0 = 4.5 + 1.5, so the halberd adds 1.5.
        assertEquals(6.0F, manager.method_2904(), 1.0E-6F);
        host.clientPlayer.setStackInHand(class_1268.field_5808, new class_1799(ModItems.IRON_BATTLE_AXE));
        // The same manager reads the newly held stack, so the reach follows whatever is in hand at
        // each call.
        assertEquals(4.5F, manager.method_2904(), 1.0E-6F);
    }
}
