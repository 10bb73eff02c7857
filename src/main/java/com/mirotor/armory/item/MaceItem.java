/*
 * A MiningWeaponItem with the mace break speed that adds bonus damage scaled by the target's
 * method_6096 value. After the normal hit it applies a second, capped hit from the attacking
 * player when field_9236 is false.
 */
package com.mirotor.armory.item;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1937;

public class MaceItem extends MiningWeaponItem {
    private final ModWeaponStats.WeaponStats stats;

    public MaceItem(class_1832 toolMaterial, ModWeaponStats.WeaponStats stats, class_1792.class_1793 settings) {
        super(toolMaterial, stats, ModWeaponStats.MACE_BLOCK_BREAK_SPEED, settings);
        this.stats = stats;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        boolean result = super.method_7873(stack, target, attacker);
        class_1937 world = target.method_37908();
        // Non-player attackers, and worlds with field_9236 set, get only the normal hit.
        if (world.field_9236 || !(attacker instanceof class_1657 player)) {
            return result;
        }

        // Scaled and capped; for example 10 × 0.5 = 5, capped at 4, gives 4.
        float armorBonus = Math.min(target.method_6096() * this.stats.armorDamageScale(), this.stats.maxArmorBonusDamage());
        // A zero or negative bonus skips the second hit.
        if (armorBonus > 0.0f) {
            // Clears the hurt immunity left by the main hit so the smaller bonus counts.
            target.field_6008 = 0;
            // The bonus hit uses a damage source made from method_48802 for the player.
            target.method_5643(world.method_48963().method_48802(player), armorBonus);
        }

        return result;
    }
}
