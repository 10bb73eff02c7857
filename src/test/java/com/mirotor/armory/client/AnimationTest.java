/*
 * Checks the client side of weapon animations against a TestHost session. It covers packets for
 * thrust, charge and slam reaching the user's client and other players, the client animation state
 * expiring with time, packets dropped when there is no world or the entity is unknown, and the war
 * hammer charge posing the player model's arms. posed and armPitches run the model's angle setup
 * on the client player. charging leaves that player mid-use of a war hammer, so the pose tests
 * only change the main arm, flight or swimming on top of it.
 */
package com.mirotor.armory.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mirotor.armory.TestHost;
import com.mirotor.armory.animation.WeaponAnimationType;
import com.mirotor.armory.item.ModItems;
import com.mirotor.armory.network.WeaponAnimationNetworking;

import java.util.Collections;
import java.util.Map;

import net.bettercombat.logic.AnimatedHand;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_591;

import org.junit.jupiter.api.Test;

class AnimationTest {
    private static final class_1268 MAIN = class_1268.field_5808;

    // The model posed for the client player, walking at limb distance 1.
    static class_591<class_1309> posed(TestHost host) {
        // A fresh model on each call, so no pose carries over between calls.
        class_591<class_1309> model = new class_591<>(class_591.texturedModelData().method_32109());
        // Only the limb distance argument is nonzero (1); every other angle input is 0.
        model.method_17087(host.clientPlayer, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F);
        return model;
    }

    // Right and left arm pitch after posing.
    static float[] armPitches(TestHost host) {
        class_591<class_1309> model = posed(host);
        // Always right arm first, then left, whatever the main arm is, which is why the left-arm
        // test expects the two values swapped.
        return new float[] {model.field_3401.field_3654, model.field_27433.field_3654};
    }

    static TestHost charging() {
        TestHost host = new TestHost();
        host.clientPlayer.setStackInHand(MAIN, new class_1799(ModItems.IRON_WAR_HAMMER));
        // Only the client copy starts using the item; the pose tests run no server ticks and read
        // this client-side state.
        host.clientPlayer.method_6019(MAIN);
        return host;
    }

    // Thrust, charge and slam reach the client's receivers and every other player in the world.
    @Test
    void thrustChargeAndSlamReachClientAndOtherPlayers() {
        TestHost host = new TestHost();
        // A second server player in the same world, so the packets it receives show what other
        // clients get.
        class_3222 other = new class_3222(host.world);
        host.world.method_8649(other);
        ServerPlayNetworking.SENT.clear();
        host.hold(ModItems.IRON_HALBERD).method_7909().method_7836(host.world, host.player, MAIN);
        assertEquals("bettercombat:two_handed_stab_right", host.clientPlayer.lastAttackAnimation);
        assertEquals(AnimatedHand.TWO_HANDED, host.clientPlayer.lastAttackHand);
        // The stab has length 19.5 and upswing 6/13, against 20 and 0.5 for the slam below.
        assertArrayEquals(new float[] {19.5F, 6.0F / 13.0F}, new float[] {host.clientPlayer.lastAttackLength, host.clientPlayer.lastAttackUpswing});
        // Using the war hammer starts the charge, and its packet sets the client state with no
        // tick in between.
        host.hold(ModItems.IRON_WAR_HAMMER).method_7909().method_7836(host.world, host.player, MAIN);
        assertEquals(WeaponAnimationType.WAR_HAMMER_SLAM_CHARGE, WeaponAnimationClientState.get(host.clientPlayer).type());
        host.tick(12);
        // Releasing after 12 ticks, the minimum charge, fires the slam.
        host.player.method_6075();
        assertEquals("bettercombat:two_handed_slam", host.clientPlayer.lastAttackAnimation);
        assertArrayEquals(new float[] {20.0F, 0.5F}, new float[] {host.clientPlayer.lastAttackLength, host.clientPlayer.lastAttackUpswing});
        // The other player gets two Better Combat packets (stab and slam) and one plain animation
        // packet (the charge).
        assertEquals(2, Collections.frequency(ServerPlayNetworking.SENT, Map.entry(other, WeaponAnimationNetworking.PLAY_BETTER_COMBAT_ANIMATION)));
        assertEquals(1, Collections.frequency(ServerPlayNetworking.SENT, Map.entry(other, WeaponAnimationNetworking.PLAY_ANIMATION)));
    }

    // A 20-tick animation started at T is still there at T+20; the client tick expires it from T+21.
    @Test
    void clientTickExpiresAnimationFromTwentyOneTicks() {
        TestHost host = new TestHost();
        // Time 100 is the start T that the animation's age is measured from.
        host.clientWorld.setTime(100);
        WeaponAnimationNetworking.sendToTracking(host.player, WeaponAnimationType.WAR_HAMMER_SLAM_CHARGE);
        // Twenty client ticks, and the state is still present after them.
        for (int i = 0; i < 20; i++) {
            host.client.method_1574();
        }
        assertNotNull(WeaponAnimationClientState.get(host.clientPlayer));
        host.client.method_1574();
        // After the 21st tick the time is set back to 120, still inside the 20-tick window. A null
        // result therefore shows that the tick removed the state, not a check made when it is
        // read.
        host.clientWorld.setTime(120);
        assertNull(WeaponAnimationClientState.get(host.clientPlayer));
    }

    // Both animation packets are dropped with no world loaded or for an unknown entity.
    @Test
    void animationPacketsDroppedWithoutWorldOrEntity() {
        TestHost host = new TestHost();
        // With no client world, both receivers must drop the packets without failing.
        host.client.field_1687 = null;
        sendBoth(host);
        host.client.field_1687 = host.clientWorld;
        // Nothing was stored once the world is back, so the dropped packet left no state behind.
        assertNull(WeaponAnimationClientState.get(host.player));
        // The client player no longer carries the server player's entity id, so the packets name
        // an entity the client world cannot find.
        host.clientPlayer.method_5838(-1);
        sendBoth(host);
        // The Better Combat packet did not start an attack animation.
        assertNull(host.clientPlayer.lastAttackAnimation);
        assertNull(WeaponAnimationClientState.get(host.player));
    }

    /**
     * Sends one packet of each kind, with fixed slash values for the Better Combat packet.
     */
    private static void sendBoth(TestHost host) {
        WeaponAnimationNetworking.sendToTracking(host.player, WeaponAnimationType.WAR_HAMMER_SLAM_CHARGE);
        WeaponAnimationNetworking.sendBetterCombatAnimationToTracking(host.player, "bettercombat:slash", AnimatedHand.MAIN_HAND, 10.0F, 0.5F);
    }

    // During a war hammer charge the arms blend toward the charge pose, and the sleeves
    // follow the posed arms.
    @Test
    void warHammerChargePosesArms() {
        // Each arm moves 65% of its offset from its base: right 0.35 - 2.25 x 0.65 = -1.1125, left
        // -0.35 - 0.45 x 0.65 = -0.6425.
        assertArrayEquals(new float[] {0.35F - 2.25F * 0.65F, -0.35F - 0.45F * 0.65F}, armPitches(charging()), 1.0E-6F);
        class_591<class_1309> model = posed(charging());
        // The two outer parts must end with exactly the right and left arm pitches.
        assertArrayEquals(new float[] {model.field_3401.field_3654, model.field_27433.field_3654},
                new float[] {model.field_3486.field_3654, model.field_3484.field_3654});
    }

    // With a left main arm the arms swap roles.
    @Test
    void leftMainArmMirrorsPose() {
        TestHost host = charging();
        host.clientPlayer.setMainArm(class_1306.field_6182);
        // The larger 2.25 offset moves to the left arm and the 0.45 offset to the right, while the
        // 0.35 and -0.35 bases stay with their sides.
        assertArrayEquals(new float[] {0.35F - 0.45F * 0.65F, -0.35F - 2.25F * 0.65F}, armPitches(host), 1.0E-6F);
    }

    // No charge pose while flying or swimming.
    @Test
    void noPoseWhileFlyingOrSwimming() {
        TestHost host = charging();
        host.clientPlayer.fallFlying = true;
        // Both arms keep 1 and -1, the pitches posed with no charge pose applied.
        assertArrayEquals(new float[] {1.0F, -1.0F}, armPitches(host));
        host.clientPlayer.fallFlying = false;
        // Flight is cleared first so that swimming is tested on its own.
        host.clientPlayer.setSwimming(true);
        assertArrayEquals(new float[] {1.0F, -1.0F}, armPitches(host));
    }
}
