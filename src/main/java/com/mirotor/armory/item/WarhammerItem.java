/*
 * Makes a mining weapon that adds armor-scaled bonus damage to melee hits and performs a charged
 * slam. Starting use begins an open-ended charge and, on the server, sends the charge animation to
 * tracking clients. Releasing it passes the elapsed ticks to WeaponAbilities.performWarHammerSlam,
 * which makes every decision about the slam.
 */
package com.mirotor.armory.item;

import com.mirotor.armory.ability.WeaponAbilities;
import com.mirotor.armory.animation.WeaponAnimationType;
import com.mirotor.armory.network.WeaponAnimationNetworking;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class WarhammerItem extends MiningWeaponItem {
    /**
     * Kept for the armor bonus. The parent receives the same record in its constructor.
     */
    private final ModWeaponStats.WeaponStats stats;

    public WarhammerItem(class_1832 toolMaterial, ModWeaponStats.WeaponStats stats, class_1792.class_1793 settings) {
        super(toolMaterial, stats, ModWeaponStats.WAR_HAMMER_BLOCK_BREAK_SPEED, settings);
        this.stats = stats;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The normal hit runs first, and its result is returned whether or not the bonus lands.
        boolean result = super.method_7873(stack, target, attacker);
        class_1937 world = target.method_37908();
        if (!world.field_9236 && attacker instanceof class_1657 player) {
            // The bonus is target armor times armorDamageScale, capped at maxArmorBonusDamage. For
            // an iron war hammer against 20 armor that is min(2.4, 2.5) = 2.4. A target with no
            // armor gets 0, so no second hit is made.
            float armorBonus = Math.min(target.method_6096() * this.stats.armorDamageScale(), this.stats.maxArmorBonusDamage());
            if (armorBonus > 0.0F) {
                // Clears the hurt immunity left by the normal hit so the smaller bonus counts.
                target.field_6008 = 0;
                // The bonus is dealt as a separate hit from a damage source built for the player.
                target.method_5643(world.method_48963().method_48802(player), armorBonus);
            }
        }

        return result;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Unlike the spear there is no durability check here, only the hand and the cooldown.
        if (hand == class_1268.field_5808 && !user.method_7357().method_7904(this)) {
            user.method_6019(hand);
            if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
                WeaponAnimationNetworking.sendToTracking(serverPlayer, WeaponAnimationType.WAR_HAMMER_SLAM_CHARGE);
            }
            return class_1271.method_22428(stack);
        }

        return class_1271.method_22431(stack);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // A very long use time keeps the charge open until release. With 71985 ticks remaining the
        // slam receives 72000 - 71985 = 15 charge ticks.
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) {
            return;
        }

        // The raw tick count is passed through, and any minimum-charge check is left to
        // performWarHammerSlam.
        int chargeTicks = this.method_7881(stack) - remainingUseTicks;
        WeaponAbilities.performWarHammerSlam(player, stack, this, chargeTicks);
    }
}
