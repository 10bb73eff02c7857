/*
 * Special attacks for halberds and warhammers. A thrust hits the nearest target along the look
 * line, and a charged slam hits everything in a horizontal radius, with damage and knockback
 * falling off with distance. Each perform method checks the item cooldown, sends a Better Combat
 * animation to tracking clients and starts the cooldown. On the server only, it then queues a
 * pending record holding an impact tick. The end-of-server-tick callback added by register()
 * drains both queues and applies each impact once the player's world time reaches it. The two
 * static lists are the only shared state, and queued impacts fire only if register() has run.
 */
package com.mirotor.armory.ability;

import com.mirotor.armory.item.HalberdItem;
import com.mirotor.armory.item.ModWeaponStats;
import com.mirotor.armory.item.WarhammerItem;
import com.mirotor.armory.network.WeaponAnimationNetworking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.AnimatedHand;
import net.bettercombat.utils.SoundHelper;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public final class WeaponAbilities {
    // Abilities play their animation first and apply their impact a few ticks later.
    private static final List<PendingHalberdThrust> PENDING_HALBERD_THRUSTS = new ArrayList<>();
    private static final List<PendingWarHammerSlam> PENDING_WAR_HAMMER_SLAMS = new ArrayList<>();
    /**
     * Better Combat resource ids, sent to clients as strings.
     */
    private static final String BETTER_COMBAT_SPEAR_STAB = "bettercombat:two_handed_stab_right";
    private static final WeaponAttributes.Sound BETTER_COMBAT_SPEAR_STAB_SOUND = new WeaponAttributes.Sound("bettercombat:spear_stab");
    private static final String BETTER_COMBAT_HAMMER_SLAM = "bettercombat:two_handed_slam";
    private WeaponAbilities() {
    }

    /**
     * Thrusts are processed before slams within each server tick.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickPendingHalberdThrusts(server);
            tickPendingWarHammerSlams(server);
        });
    }

    /**
     * Returns false only while the item is on cooldown; otherwise it returns true on both sides,
     * and the impact is delayed and applied on the server.
     */
    public static boolean performHalberdThrust(class_1657 player, class_1799 stack, HalberdItem item) {
        class_1937 world = player.method_37908();
        // The cooldown is kept per item, not per stack, so every stack of this HalberdItem shares
        // it.
        if (player.method_7357().method_7904(item)) {
            return false;
        }

        // Only a server player can send packets, so the client skips the animation and sound but
        // still starts its own cooldown below.
        if (player instanceof class_3222 serverPlayer) {
            WeaponAnimationNetworking.sendBetterCombatAnimationToTracking(
                    serverPlayer,
                    BETTER_COMBAT_SPEAR_STAB,
                    AnimatedHand.TWO_HANDED,
                    ModWeaponStats.HALBERD_THRUST_ANIMATION_LENGTH_TICKS,
                    ModWeaponStats.HALBERD_THRUST_ANIMATION_UPSWING
            );
            playHalberdThrustSwingSound(serverPlayer);
        }
        player.method_7357().method_7906(item, ModWeaponStats.HALBERD_THRUST_COOLDOWN_TICKS);
        // The client stops here, so the impact is only ever computed by the server.
        if (world.field_9236) {
            return true;
        }

        // The stack and item are captured now, and the impact later uses them even if the player
        // has switched items. Impact time is the world time now plus the delay, e.g. 1000 + 6
        // fires on the first tick at or after 1006.
        PENDING_HALBERD_THRUSTS.add(new PendingHalberdThrust(player.method_5667(), stack, item,
                world.method_8510() + ModWeaponStats.HALBERD_THRUST_IMPACT_DELAY_TICKS));
        return true;
    }

    private static void playHalberdThrustSwingSound(class_3222 player) {
        if (player.method_37908() instanceof class_3218 serverWorld) {
            SoundHelper.playSound(serverWorld, player, BETTER_COMBAT_SPEAR_STAB_SOUND);
        }
    }

    private static void performHalberdThrustImpact(class_1657 player, class_1799 stack, HalberdItem item) {
        class_1937 world = player.method_37908();
        // Reach is cut short at the first block along the look ray.
        Optional<class_1309> target = WeaponTargetingHelper.findNearestLineTarget(
                player, ModWeaponStats.HALBERD_THRUST_REACH, ModWeaponStats.HALBERD_THRUST_WIDTH);
        if (target.isPresent()) {
            class_1309 living = target.get();
            // Scales the weapon's base attack damage, e.g. 8 damage with a multiplier of 1.5 gives
            // 12.
            float damage = (float) (item.getStats().attackDamage() * ModWeaponStats.HALBERD_THRUST_DAMAGE_MULTIPLIER);
            // Durability and the hit sound are spent only when the damage call reports a hit.
            if (damageWithLightKnockback(living, player, damage)) {
                damageStack(stack, player, ModWeaponStats.HALBERD_THRUST_DURABILITY_COST);
                world.method_43128(
                        null,
                        player.method_23317(),
                        player.method_23318(),
                        player.method_23321(),
                        class_3417.field_14706,
                        class_3419.field_15248,
                        0.45F,
                        1.2F
                );
            }
        }
    }

    private static boolean damageWithLightKnockback(class_1309 target, class_1657 player, float damage) {
        // The snapshot must come before the damage call; taken afterwards it would already contain
        // the vanilla knockback.
        var velocityBeforeDamage = target.method_18798();
        boolean damaged = target.method_5643(player.method_37908().method_48963().method_48802(player), damage);
        if (damaged) {
            // Replace vanilla knockback with a lighter horizontal push.
            target.method_18799(velocityBeforeDamage);
            WeaponTargetingHelper.applyHorizontalKnockback(target, player, ModWeaponStats.HALBERD_THRUST_KNOCKBACK, 0.0);
        }
        return damaged;
    }

    /**
     * Returns false, with no cooldown or animation, if the charge is below the minimum, if the
     * item is on cooldown, or if the player is airborne over a non-solid block.
     */
    public static boolean performWarHammerSlam(class_1657 player, class_1799 stack, WarhammerItem item, int chargeTicks) {
        class_1937 world = player.method_37908();
        if (chargeTicks < ModWeaponStats.WAR_HAMMER_SLAM_MIN_CHARGE_TICKS || player.method_7357().method_7904(item)) {
            return false;
        }

        // Airborne players can still slam when the block right under their feet position is solid,
        // e.g. during a small hop.
        if (!player.method_24828() && !hasSolidGroundNearby(player)) {
            return false;
        }

        if (player instanceof class_3222 serverPlayer) {
            WeaponAnimationNetworking.sendBetterCombatAnimationToTracking(
                    serverPlayer,
                    BETTER_COMBAT_HAMMER_SLAM,
                    AnimatedHand.TWO_HANDED,
                    ModWeaponStats.WAR_HAMMER_SLAM_ANIMATION_LENGTH_TICKS,
                    ModWeaponStats.WAR_HAMMER_SLAM_ANIMATION_UPSWING
            );
        }
        player.method_7357().method_7906(item, ModWeaponStats.WAR_HAMMER_SLAM_COOLDOWN_TICKS);
        if (world.field_9236) {
            return true;
        }

        // As with the thrust, the stack captured here is the one worn down when the impact fires.
        PENDING_WAR_HAMMER_SLAMS.add(new PendingWarHammerSlam(player.method_5667(), stack, item,
                world.method_8510() + ModWeaponStats.WAR_HAMMER_SLAM_IMPACT_DELAY_TICKS));
        return true;
    }

    /**
     * Durability and feedback are applied once per slam, even when no target is in range.
     */
    private static void performWarHammerSlamImpact(class_1657 player, class_1799 stack, WarhammerItem item) {
        class_1937 world = player.method_37908();
        List<class_1309> targets = WeaponTargetingHelper.findRadialTargets(player, ModWeaponStats.WAR_HAMMER_SLAM_RADIUS);
        for (class_1309 target : targets) {
            double distance = horizontalDistance(player.method_19538(), target.method_19538());
            // Falloff is 1 at the centre and 0 at the edge. With radius 4 and distance 1, falloff
            // is 0.75 and the multiplier is the edge multiplier plus 0.225; an edge multiplier of
            // 0.8 and attack damage 10 give about 10.25.
            double falloff = Math.max(0.0, 1.0 - (distance / ModWeaponStats.WAR_HAMMER_SLAM_RADIUS));
            double multiplier = ModWeaponStats.WAR_HAMMER_SLAM_EDGE_DAMAGE_MULTIPLIER + (falloff * 0.3F);
            float damage = (float) (item.getStats().attackDamage() * multiplier);
            if (target.method_5643(world.method_48963().method_48802(player), damage)) {
                // Knockback scales linearly with falloff, so an edge target gets no push, and the
                // push is added on top of whatever the damage call applied.
                double knockback = ModWeaponStats.WAR_HAMMER_SLAM_MAX_HORIZONTAL_KNOCKBACK * falloff
                        * ModWeaponStats.WAR_HAMMER_SLAM_HORIZONTAL_KNOCKBACK_MULTIPLIER;
                WeaponTargetingHelper.applyHorizontalKnockback(
                        target, player, knockback, ModWeaponStats.WAR_HAMMER_SLAM_VERTICAL_KNOCKBACK * falloff);
            }
        }

        // Durability is taken from the captured stack after all targets are hit.
        damageStack(stack, player, ModWeaponStats.WAR_HAMMER_SLAM_DURABILITY_COST);
        playSlamFeedback(player);
    }

    private static void tickPendingHalberdThrusts(MinecraftServer server) {
        Iterator<PendingHalberdThrust> iterator = PENDING_HALBERD_THRUSTS.iterator();
        while (iterator.hasNext()) {
            PendingHalberdThrust pending = iterator.next();
            // Entries whose player is no longer online are dropped without effect; pending records
            // hold a UUID so the player is looked up again each tick.
            class_3222 player = server.method_3760().method_14602(pending.playerUuid);
            if (player == null) {
                iterator.remove();
                continue;
            }

            // Time is read from the player's current world, so after a dimension change the entry
            // is measured against that world's clock.
            long time = player.method_37908().method_8510();
            if (time >= pending.impactTime) {
                // Removed first, so each entry fires at most once.
                iterator.remove();
                performHalberdThrustImpact(player, pending.stack, pending.item);
            }
        }
    }

    private static void tickPendingWarHammerSlams(MinecraftServer server) {
        Iterator<PendingWarHammerSlam> iterator = PENDING_WAR_HAMMER_SLAMS.iterator();
        while (iterator.hasNext()) {
            PendingWarHammerSlam pending = iterator.next();
            // Same lookup and expiry rules as the thrust queue.
            class_3222 player = server.method_3760().method_14602(pending.playerUuid);
            if (player == null) {
                iterator.remove();
                continue;
            }

            long time = player.method_37908().method_8510();
            if (time >= pending.impactTime) {
                iterator.remove();
                performWarHammerSlamImpact(player, pending.stack, pending.item);
            }
        }
    }

    private static void playSlamFeedback(class_1657 player) {
        class_1937 world = player.method_37908();
        world.method_43128(
                null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_14833,
                class_3419.field_15248,
                0.7F,
                1.25F
        );

        if (world instanceof class_3218 serverWorld) {
            // The particles use the block state directly under the player's feet, so they look
            // like that block's debris.
            class_2338 surfacePos = player.method_24515().method_10074();
            class_2680 state = serverWorld.method_8320(surfacePos);
            // Spawns the configured count spread 0.9 on x and z and 0.05 on y, with speed 0.08,
            // just above the player's feet.
            serverWorld.method_14199(
                    new class_2388(class_2398.field_11217, state),
                    player.method_23317(),
                    player.method_23318() + 0.05,
                    player.method_23321(),
                    ModWeaponStats.WAR_HAMMER_SLAM_PARTICLE_COUNT,
                    0.9,
                    0.05,
                    0.9,
                    0.08
            );
        }
    }

    /**
     * Checks only the single block below the player's feet position, not the player's full
     * footprint.
     */
    private static boolean hasSolidGroundNearby(class_1657 player) {
        class_2338 pos = player.method_24515().method_10074();
        return player.method_37908().method_8320(pos).method_26212(player.method_37908(), pos);
    }

    /**
     * Ignores height, matching the horizontal radius test in findRadialTargets.
     */
    private static double horizontalDistance(class_243 from, class_243 to) {
        double x = from.field_1352 - to.field_1352;
        double z = from.field_1350 - to.field_1350;
        return Math.sqrt(x * x + z * z);
    }

    private static void damageStack(class_1799 stack, class_1657 player, int amount) {
        // Creative players and non-positive amounts cost nothing; the callback reports a main-hand
        // break when the stack runs out.
        if (!player.method_31549().field_7477 && amount > 0) {
            stack.method_7956(amount, player, holder -> holder.method_20235(class_1304.field_6173));
        }
    }

    private record PendingHalberdThrust(UUID playerUuid, class_1799 stack, HalberdItem item, long impactTime) {
    }

    private record PendingWarHammerSlam(UUID playerUuid, class_1799 stack, WarhammerItem item, long impactTime) {
    }
}
