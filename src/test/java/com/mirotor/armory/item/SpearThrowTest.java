package com.mirotor.armory.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.armory.TestHost;
import com.mirotor.armory.entity.SpearProjectileEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import org.junit.jupiter.api.Test;

class SpearThrowTest {
    private static final class_1268 MAIN = class_1268.field_5808;

    // Holds use of an iron spear for the given ticks, releases it, and returns the projectile thrown.
    private static SpearProjectileEntity charge(TestHost host, int ticks) {
        host.hold(ModItems.IRON_SPEAR).method_7909().method_7836(host.world, host.player, MAIN);
        host.tick(ticks);
        host.player.method_6075();
        return (SpearProjectileEntity) host.world.getEntities().stream()
                .filter(e -> e instanceof SpearProjectileEntity).findFirst().orElse(null);
    }

    // A 15-tick charge throws at 2.15 for 6 damage, uses the stack up, wears the copy, cools down.
    @Test
    void chargedSpearIsThrown() {
        TestHost host = new TestHost();
        SpearProjectileEntity spear = charge(host, 15);
        assertEquals(2.15, spear.method_18798().method_1033(), 0.1);
        assertEquals(6.0, spear.method_7448());
        assertTrue(host.player.method_6047().method_7960());
        assertEquals(1, spear.getSpearStack().method_7919());
        assertEquals(20, host.player.method_7357().getRemaining(ModItems.IRON_SPEAR));
        assertTrue(host.world.sounds.stream().anyMatch(s -> s.entity() == spear && s.sound() == class_3417.field_15001));
        assertEquals(1, host.player.stats.get(class_3468.field_15372.method_14956(ModItems.IRON_SPEAR)));
    }

    // Under 10 charge ticks nothing is thrown; 10 ticks give 1.5, 20 and more give 2.8.
    @Test
    void chargeBoundsSetTheSpeed() {
        TestHost host = new TestHost();
        assertNull(charge(host, 9));
        assertFalse(host.player.method_6047().method_7960());
        assertFalse(host.player.method_7357().method_7904(ModItems.IRON_SPEAR));
        assertEquals(1.5, charge(new TestHost(), 10).method_18798().method_1033(), 0.1);
        assertEquals(2.8, charge(new TestHost(), 20).method_18798().method_1033(), 0.1);
        assertEquals(2.8, charge(new TestHost(), 30).method_18798().method_1033(), 0.1);
    }

    // No throw from the off hand, on cooldown (at use or at release) or with a nearly broken spear.
    @Test
    void throwRefusedOffHandOnCooldownOrNearlyBroken() {
        TestHost host = new TestHost();
        class_1792 spear = ModItems.IRON_SPEAR;
        host.player.setStackInHand(class_1268.field_5810, new class_1799(spear));
        assertEquals(class_1271.Result.FAIL, spear.method_7836(host.world, host.player, class_1268.field_5810).result());
        host.hold(spear).method_7974(spear.method_7841() - 1);
        assertEquals(class_1271.Result.FAIL, spear.method_7836(host.world, host.player, MAIN).result());
        host.player.method_7357().method_7906(spear, 5);
        host.hold(spear);
        assertEquals(class_1271.Result.FAIL, spear.method_7836(host.world, host.player, MAIN).result());
        assertFalse(host.player.method_6115());

        TestHost late = new TestHost();
        late.hold(spear).method_7909().method_7836(late.world, late.player, MAIN);
        late.tick(15);
        late.player.method_7357().method_7906(spear, 5);
        late.player.method_6075();
        assertTrue(late.world.getEntities().stream().noneMatch(e -> e instanceof SpearProjectileEntity));
    }

    // A creative throw keeps the held spear and lets only creative players pick the copy up.
    @Test
    void creativeThrowKeepsTheSpear() {
        TestHost host = new TestHost();
        host.player.method_31549().field_7477 = true;
        SpearProjectileEntity spear = charge(host, 15);
        assertEquals(1, host.player.method_6047().getCount());
        assertEquals(class_1665.class_1666.field_7594, spear.field_7572);
    }
}
