/*
 * Runs the mod's halberd thrust and war hammer slam in a TestHost session. Each test uses an item,
 * advances server ticks, then checks the target's health, velocity, item wear, cooldown, sounds,
 * particles and animation packets. The thrust starts on use. The slam starts on use, charges while
 * ticks pass and fires on release, all through the slam helper, which reports success by whether
 * the hammer went on cooldown. Every test builds a fresh host, and the test that reads
 * ServerPlayNetworking.SENT clears that shared static list first so that sends from earlier tests
 * cannot show up in it.
 */
package com.mirotor.armory.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.armory.TestHost;
import com.mirotor.armory.item.ModItems;
import com.mirotor.armory.network.WeaponAnimationNetworking;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

class WeaponAbilitiesTest {
    // The thrust sends the stab, plays the swing, cools down 50, and 9 ticks on hits for 9.2.
    @Test
    void thrustHitsTheTargetAhead() {
        TestHost host = new TestHost();
        // Three blocks along +z, which the test treats as straight ahead of the player at its
        // default facing.
        class_1309 target = host.target(0.0, 3.0);
        class_1799 halberd = host.hold(ModItems.IRON_HALBERD);
        // CONSUME means the use was accepted; the hit itself lands later, on a server tick.
        assertEquals(class_1271.Result.CONSUME,
                ModItems.IRON_HALBERD.method_7836(host.world, host.player, class_1268.field_5808).result());
        // The client copy has the animation before any tick runs, so the packet reaches the user's
        // own client at once.
        assertEquals("bettercombat:two_handed_stab_right", host.clientPlayer.lastAttackAnimation);
        assertEquals(19.5F, host.clientPlayer.lastAttackLength);
        assertTrue(host.world.sounds.stream().anyMatch(s -> s.sound().id().toString().equals("bettercombat:spear_stab")));
        assertEquals(50, host.player.method_7357().getRemaining(ModItems.IRON_HALBERD));
        // No hit after 8 ticks and a hit on the 9th, so the delay is exactly 9 ticks.
        host.tick(8);
        assertEquals(20.0F, target.getHealth());
        host.tick(1);
        assertEquals(20.0F - 9.2F, target.getHealth(), 1.0E-4F);
        // One point of wear per thrust.
        assertEquals(1, halberd.method_7919());
        // The z component of the target's velocity is 0.2, pushing it away from the player along
        // +z.
        assertEquals(0.2, target.method_18798().field_1350, 1.0E-6);
    }

    // A block on the look line cuts the reach, and a block between the eyes hides the target.
    @Test
    void wallsAndBlockedSightStopTheThrust() {
        // Each row is {yaw, pitch, block x, block z}: turned 10 degrees with a block at (-1, 1,
        // 1), or looking 20 degrees down with a block at (0, 1, 2). Each row gets a fresh host, so
        // one row's block never affects the other.
        for (int[] c : new int[][] {{10, 0, -1, 1}, {0, 20, 0, 2}}) {
            TestHost host = new TestHost();
            class_1309 target = host.target(0.0, 3.0);
            host.world.setBlockState(new class_2338(c[2], 1, c[3]), TestHost.STONE);
            host.player.setYaw(c[0]);
            host.player.setPitch(c[1]);
            host.hold(ModItems.IRON_HALBERD);
            ModItems.IRON_HALBERD.method_7836(host.world, host.player, class_1268.field_5808);
            // Nine ticks is when an unobstructed thrust lands, so full health here means no hit at
            // all rather than a late one.
            host.tick(9);
            assertEquals(20.0F, target.getHealth());
        }
    }

    // Charges an iron war hammer (attack 7) for the given ticks and releases it; true if it slammed.
    private static boolean slam(TestHost host, int ticks) {
        host.hold(ModItems.IRON_WAR_HAMMER);
        ModItems.IRON_WAR_HAMMER.method_7836(host.world, host.player, class_1268.field_5808);
        host.tick(ticks);
        // Releasing the item in use ends the charge, and the slam fires only if the charge and
        // ground conditions hold.
        host.player.method_6075();
        // A slam puts the hammer on cooldown, so the cooldown flag serves as the result.
        return host.player.method_7357().method_7904(ModItems.IRON_WAR_HAMMER);
    }

    // Charge and slam animations, 100-tick cooldown; 10 ticks on 3.5 damage at 1.5 blocks.
    @Test
    void chargedSlamHitsAround() {
        TestHost host = new TestHost();
        // 1.5 blocks from the player, halfway to the 3-block edge.
        class_1309 target = host.target(0.0, 1.5);
        ServerPlayNetworking.SENT.clear();
        assertTrue(slam(host, 12));
        class_1799 hammer = host.player.method_6047();
        // With no other player tracking, the user is the only receiver: first the charge
        // animation, then the Better Combat slam.
        assertEquals(List.of(Map.entry(host.player, WeaponAnimationNetworking.PLAY_ANIMATION),
                Map.entry(host.player, WeaponAnimationNetworking.PLAY_BETTER_COMBAT_ANIMATION)), ServerPlayNetworking.SENT);
        assertEquals("bettercombat:two_handed_slam", host.clientPlayer.lastAttackAnimation);
        assertEquals(100, host.player.method_7357().getRemaining(ModItems.IRON_WAR_HAMMER));
        // Damage lands on the 10th tick after release, not before.
        host.tick(9);
        assertEquals(20.0F, target.getHealth());
        host.tick(1);
        // At 1.5 of 3 blocks the factor is halfway between 0.65 and 0.35, so 0.5, and 0.5 x 7 =
        // 3.5.
        assertEquals(20.0F - 3.5F, target.getHealth(), 1.0E-4F);
        // The slam lifts the target: its vertical velocity is 0.125.
        assertEquals(0.125, target.method_18798().field_1351, 1.0E-6);
        // Two points of wear per slam, against one for a thrust.
        assertEquals(2, hammer.method_7919());
        assertTrue(host.world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_14833));
        // The first particle effect recorded by the world has a count of 24.
        assertEquals(24, host.world.particles.get(0).count());
    }

    // No slam under 12 charge ticks or in the air, but one in the air over a solid block.
    @Test
    void slamNeedsChargeAndGround() {
        // One tick short of the 12-tick minimum.
        assertFalse(slam(new TestHost(), 11));
        TestHost high = new TestHost();
        high.player.setOnGround(false);
        // Three blocks above the floor, whose top is at y 0, with nothing below within the check.
        high.player.method_5814(0.0, 3.0, 0.0);
        assertFalse(slam(high, 12));
        // This player stays at standing height right on the floor with only the on-ground flag
        // cleared, so the solid block beneath still lets it slam.
        TestHost low = new TestHost();
        low.player.setOnGround(false);
        assertTrue(slam(low, 12));
    }

    // Slam damage 0.65 x attack at the centre .. 0.35 x at 3 blocks, none beyond; no creative wear.
    @Test
    void slamDamageFallsOffWithDistance() {
        TestHost host = new TestHost();
        class_1309 centre = host.target(0.0, 0.0);
        class_1309 edge = host.target(3.0, 0.0);
        // 3.2 blocks away, just past the 3-block edge.
        class_1309 outside = host.target(0.0, -3.2);
        // Creative mode, so that the zero wear below shows creative play takes no durability.
        host.player.method_31549().field_7477 = true;
        // A 20-tick charge, well above the 12-tick minimum.
        slam(host, 20);
        host.tick(10);
        assertEquals(0, host.player.method_6047().method_7919());
        // 0.65 x 7 = 4.55 at the centre.
        assertEquals(20.0F - 4.55F, centre.getHealth(), 1.0E-4F);
        // 0.35 x 7 = 2.45 at exactly 3 blocks, so the edge is inclusive.
        assertEquals(20.0F - 2.45F, edge.getHealth(), 1.0E-4F);
        assertEquals(20.0F, outside.getHealth());
    }
}
