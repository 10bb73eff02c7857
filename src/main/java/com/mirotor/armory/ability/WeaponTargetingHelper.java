/*
 * Entity selection and knockback geometry used by the weapon abilities. Three finders pick living
 * targets that are alive, damageable by the player and visible: in a forward arc, along the look
 * line, or in a horizontal radius. Each first narrows candidates with a box query around the
 * player, then filters them with canDamage and hasLineOfSight. The arc and line finders also cut
 * reach at the first block in the look direction via blockedDistance. applyHorizontalKnockback
 * pushes a target away from the source in the horizontal plane.
 */
package com.mirotor.armory.ability;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;

public final class WeaponTargetingHelper {
    private WeaponTargetingHelper() {
    }

    /**
     * Returns at most maxTargets targets, nearest first by 3D distance. Each lies within the
     * blocked reach horizontally and within verticalTolerance vertically, and its horizontal
     * bearing is within half of arcDegrees of the flattened look direction. excluded may be null.
     */
    public static List<class_1309> findForwardArcTargets(
            class_1657 player,
            double reach,
            double arcDegrees,
            double verticalTolerance,
            int maxTargets,
            class_1297 excluded
    ) {
        class_1937 world = player.method_37908();
        class_243 forward = horizontal(player.method_5828(1.0F)).method_1029();
        double maxDistance = blockedDistance(player, reach);
        class_238 searchBox = player.method_5829().method_1009(reach, verticalTolerance, reach);
        List<class_1309> targets = new ArrayList<>();

        for (class_1297 entity : world.method_8333(player, searchBox, candidate -> candidate instanceof class_1309 && candidate.method_5805() && candidate != excluded)) {
            class_1309 target = (class_1309) entity;
            class_243 toTarget = target.method_19538().method_1020(player.method_19538());
            class_243 horizontalToTarget = horizontal(toTarget);
            double distance = horizontalToTarget.method_1033();
            // Targets closer than 0.01 horizontally are skipped because their bearing is
            // undefined. The reach limit is compared with horizontal distance although
            // blockedDistance measured along the full look ray.
            if (distance <= 0.01 || distance > maxDistance || Math.abs(target.method_23318() - player.method_23318()) > verticalTolerance) {
                continue;
            }

            double dot = forward.method_1026(horizontalToTarget.method_1029());
            // The dot product is clamped to [-1, 1] because rounding can push it outside, and acos
            // would then give NaN. For example, arcDegrees 90 accepts angles up to 45 degrees.
            double angle = Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, dot))));
            // The cheap angle and team tests run before the raycast in hasLineOfSight because &&
            // short-circuits.
            if (angle <= arcDegrees * 0.5 && canDamage(player, target) && hasLineOfSight(player, target)) {
                targets.add(target);
            }
        }

        targets.sort(Comparator.comparingDouble(other -> other.method_5858(player)));
        if (targets.size() > maxTargets) {
            // Copied so the caller gets an independent list rather than a subList view.
            return new ArrayList<>(targets.subList(0, maxTargets));
        }
        return targets;
    }

    /**
     * Returns the target whose box, grown by width, the segment from the eyes to the blocked reach
     * enters closest to the eyes. Returns empty if none is hit.
     */
    public static Optional<class_1309> findNearestLineTarget(class_1657 player, double reach, double width) {
        class_1937 world = player.method_37908();
        class_243 start = player.method_33571();
        class_243 direction = player.method_5828(1.0F).method_1029();
        double maxDistance = blockedDistance(player, reach);
        class_243 end = start.method_1019(direction.method_1021(maxDistance));
        // The player's box stretched along the look segment and grown by width contains any box
        // the grown target box could meet on the segment.
        class_238 searchBox = player.method_5829().method_18804(direction.method_1021(maxDistance)).method_1014(width);
        class_1309 nearest = null;
        double nearestDistance = Double.MAX_VALUE;

        for (class_1297 entity : world.method_8333(player, searchBox, candidate -> candidate instanceof class_1309 && candidate.method_5805())) {
            class_1309 target = (class_1309) entity;
            if (!canDamage(player, target) || !hasLineOfSight(player, target)) {
                continue;
            }

            class_238 targetBox = target.method_5829().method_1014(width);
            Optional<class_243> hit = targetBox.method_992(start, end);
            if (hit.isPresent()) {
                // Squared distance is enough for comparing hits.
                double distance = start.method_1025(hit.get());
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = target;
                }
            }
        }

        return Optional.ofNullable(nearest);
    }

    public static List<class_1309> findRadialTargets(class_1657 player, double radius) {
        class_1937 world = player.method_37908();
        // One block of vertical slack; combined with the horizontal check below, the area is a
        // cylinder. Results keep the order of the world query.
        class_238 searchBox = player.method_5829().method_1009(radius, 1.0, radius);
        List<class_1309> targets = new ArrayList<>();
        for (class_1297 entity : world.method_8333(player, searchBox, candidate -> candidate instanceof class_1309 && candidate.method_5805())) {
            class_1309 target = (class_1309) entity;
            double distance = horizontal(target.method_19538().method_1020(player.method_19538())).method_1033();
            if (distance <= radius && canDamage(player, target) && hasLineOfSight(player, target)) {
                targets.add(target);
            }
        }
        return targets;
    }

    /**
     * Excludes the player, teammates, and other players the player is not allowed to hurt; any
     * other living entity passes.
     */
    public static boolean canDamage(class_1657 player, class_1309 target) {
        if (target == player || target.method_5722(player)) {
            return false;
        }

        if (target instanceof class_1657 targetPlayer) {
            return player.method_7256(targetPlayer);
        }

        return true;
    }

    public static boolean hasLineOfSight(class_1657 player, class_1309 target) {
        // The vanilla visibility check runs first, then an eye-to-eye raycast against block
        // collision shapes that ignores fluids.
        if (!player.method_6057(target)) {
            return false;
        }

        class_243 start = player.method_33571();
        class_243 end = target.method_33571();
        class_239 hitResult = player.method_37908().method_17742(new class_3959(
                start,
                end,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));
        // A miss means no block lies between the two eye positions.
        return hitResult.method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Returns the eye-to-hit distance for the first block along the look ray, else reach; for
     * example, reach 4 with a wall 2.5 blocks ahead gives 2.5.
     */
    public static double blockedDistance(class_1657 player, double reach) {
        class_243 start = player.method_33571();
        class_243 end = start.method_1019(player.method_5828(1.0F).method_1029().method_1021(reach));
        class_239 hitResult = player.method_37908().method_17742(new class_3959(
                start,
                end,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return Math.max(0.0, start.method_1022(hitResult.method_17784()));
        }

        return reach;
    }

    /**
     * Adds velocity rather than setting it: a horizontal push of length strength away from the
     * source, plus verticalStrength upward.
     */
    public static void applyHorizontalKnockback(class_1309 target, class_1657 source, double strength, double verticalStrength) {
        class_243 direction = horizontal(target.method_19538().method_1020(source.method_19538()));
        if (direction.method_1027() < 0.0001) {
            // Target is on top of the source; push along the source's facing instead.
            direction = horizontal(source.method_5828(1.0F));
        }
        direction = direction.method_1029();
        target.method_5762(direction.field_1352 * strength, verticalStrength, direction.field_1350 * strength);
        // Marks the velocity as changed so the new motion is sent to clients.
        target.field_6037 = true;
    }

    /**
     * Drops only y, so the result keeps its x and z lengths and is not normalized.
     */
    private static class_243 horizontal(class_243 vector) {
        return new class_243(vector.field_1352, 0.0, vector.field_1350);
    }
}
