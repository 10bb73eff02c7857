/*
 * Tests the thrown spear entity in a TestHost world. A helper spawns a spear from the host player
 * with a stack worn by 1, and the host advances ticks. The tests then read target health, a save
 * and load round trip, pickup into the player's first main slot, and whether a protected teammate
 * is passed through. Each test builds its own TestHost, so no state carries between them. A spear
 * deals 6 damage, so a target at full health of 20 drops to 14.
 */
package com.mirotor.armory.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.armory.TestHost;
import com.mirotor.armory.item.ModItems;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import org.junit.jupiter.api.Test;

class SpearProjectileTest {
    // A spear thrown by the host's player straight ahead (+z) at speed 2, thrown copy worn by 1.
    private static SpearProjectileEntity throwSpear(TestHost host) {
        class_1799 stack = new class_1799(ModItems.IRON_SPEAR);
        stack.method_7974(1);
        // The 6.0 damage is what takes each hit target from 20 to 14 health in the assertions.
        SpearProjectileEntity spear = new SpearProjectileEntity(host.world, host.player, stack, 6.0);
        spear.method_24919(host.player, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F);
        host.world.method_8649(spear);
        return spear;
    }

    // The spear damages the target, keeps its stack through save and load, gives the copy back.
    @Test
    void spearHitsSavesAndIsPickedUp() {
        TestHost host = new TestHost();
        class_1309 target = host.target(0.0, 3.0);
        SpearProjectileEntity spear = throwSpear(host);
        // Twenty ticks at about 2 blocks per tick carry the spear well past the target 3 blocks
        // ahead, so the hit has happened by now.
        host.tick(20);
        // One hit gives 20 - 6 = 14; the tolerance covers float rounding but not a second hit.
        assertEquals(14.0F, target.getHealth(), 1.0E-4F);

        // A fresh entity from the registered type loads the saved data, so item and wear must
        // survive the round trip.
        SpearProjectileEntity loaded = ModEntities.SPEAR_PROJECTILE.create(host.world);
        loaded.readNbt(spear.writeNbt(new class_2487()));
        assertSame(ModItems.IRON_SPEAR, loaded.getSpearStack().method_7909());
        assertEquals(1, loaded.getSpearStack().method_7919());

        // Puts the player at the spear's x and z at ground height, so it is in pickup reach on the
        // next tick.
        host.player.method_5814(spear.method_23317(), 0.0, spear.method_23321());
        host.tick(1);
        assertTrue(spear.isRemoved());
        // The pickup lands in the first main slot still worn by 1, so the thrown stack itself
        // comes back rather than a new one.
        class_1799 back = host.player.method_31548().main[0];
        assertSame(ModItems.IRON_SPEAR, back.method_7909());
        assertEquals(1, back.method_7919());
    }

    // Each living target takes the spear's damage once per throw, others still take theirs.
    @Test
    void eachTargetIsHitOnce() {
        TestHost host = new TestHost();
        SpearProjectileEntity spear = throwSpear(host);
        class_1309 first = host.target(0.0, 3.0);
        class_1309 second = host.target(0.0, 4.0);
        spear.method_7454(new class_3966(first, first.method_19538()));
        // A repeat hit on the same target must do nothing: health stays 14, not 8.
        spear.method_7454(new class_3966(first, first.method_19538()));
        // A different target after the repeat still takes its own 6.
        spear.method_7454(new class_3966(second, second.method_19538()));
        assertEquals(14.0F, first.getHealth(), 1.0E-4F);
        assertEquals(14.0F, second.getHealth(), 1.0E-4F);
    }

    // A player's spear passes through players its owner may not hurt (teammates, no friendly fire).
    @Test
    void spearPassesThroughProtectedTeammates() {
        // A fresh host per pass keeps one pass's team settings from leaking into the other.
        for (boolean friendlyFire : new boolean[] {false, true}) {
            TestHost host = new TestHost();
            class_3222 mate = new class_3222(host.world);
            mate.method_5814(0.0, 0.0, 3.0);
            host.world.method_8649(mate);
            // Sits behind the mate (z 6 against 3), so it is hit only if the spear passes through.
            class_1309 behind = host.target(0.0, 6.0);
            host.player.team = "red";
            mate.team = "red";
            host.player.teamFriendlyFire = friendlyFire;
            throwSpear(host);
            host.tick(5);
            // Friendly fire on: the mate takes the hit and drops to 14, the spear stops, and the
            // target behind stays at 20. Friendly fire off: the reverse.
            assertEquals(friendlyFire ? 14.0F : 20.0F, mate.getHealth(), 1.0E-4F);
            assertEquals(friendlyFire ? 20.0F : 14.0F, behind.getHealth(), 1.0E-4F);
        }
    }
}
