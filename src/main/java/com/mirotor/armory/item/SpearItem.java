/*
 * Makes a spear that applies fixed melee attribute modifiers in one slot and can be thrown.
 * method_7836 starts holding use, and method_7840 runs on release. On release it turns the elapsed
 * ticks into a charge, then, server side only, spawns a SpearProjectileEntity carrying a one-item
 * copy of the stack. Outside creative mode it shrinks the held stack by one. It then sets the item
 * cooldown. The stats record supplies the melee modifiers and the projectile damage, and
 * ModWeaponStats supplies the throw constants.
 */
package com.mirotor.armory.item;

import com.google.common.collect.Multimap;
import com.mirotor.armory.entity.SpearProjectileEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1835;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class SpearItem extends class_1835 {
    private final class_1832 toolMaterial;
    private final ModWeaponStats.WeaponStats stats;
    /**
     * Built once in the constructor and returned unchanged for every query of slot field_6173.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public SpearItem(class_1832 toolMaterial, ModWeaponStats.WeaponStats stats, class_1792.class_1793 settings) {
        super(settings);
        this.toolMaterial = toolMaterial;
        this.stats = stats;
        this.attributeModifiers = MeleeAttributeBuilder.create(stats.attackDamage(), stats.attackSpeed(), stats.knockback());
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Use only starts for hand field_5808, when the stack's damage is below max damage minus
        // one, and when the item is not cooling down. A spear one point from breaking therefore
        // cannot be thrown. Any other case returns method_22431 without starting use.
        if (hand == class_1268.field_5808
            && stack.method_7919() < stack.method_7936() - 1
            && !user.method_7357().method_7904(this)) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }

        return class_1271.method_22431(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) {
            return;
        }

        // Elapsed use ticks: the full use time minus the ticks still remaining.
        int chargeTicks = this.method_7881(stack) - remainingUseTicks;
        // A release under 10 ticks does nothing, not even set a cooldown.
        if (chargeTicks < ModWeaponStats.SPEAR_THROW_MIN_CHARGE_TICKS) {
            return;
        }

        if (!world.field_9236) {
            if (player.method_7357().method_7904(this)) {
                return;
            }

            // The projectile gets its own one-item stack. Because use requires damage below max
            // minus one, adding the cost of 1 keeps the copy at most max minus one, and the
            // Math.min holds that bound for any cost.
            class_1799 thrownStack = stack.method_46651(1);
            thrownStack.method_7974(Math.min(thrownStack.method_7936() - 1, thrownStack.method_7919() + ModWeaponStats.SPEAR_THROW_DURABILITY_COST));

            SpearProjectileEntity projectile = new SpearProjectileEntity(world, player, thrownStack, this.stats.projectileDamage());
            float speed = getThrowSpeed(chargeTicks);
            // Aims from the player's current rotation with the charge-scaled speed and a
            // divergence of 1.0.
            projectile.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, speed, 1.0F);

            // In creative mode the held stack is left whole and the projectile is limited to
            // creative pickup. Otherwise the held stack loses the thrown item.
            if (player.method_31549().field_7477) {
                projectile.setCreativeOnlyPickup();
            } else {
                stack.method_7934(1);
            }

            world.method_8649(projectile);
            world.method_43129(null, projectile, class_3417.field_15001, class_3419.field_15248, 1.0F, 1.0F);
            player.method_7259(class_3468.field_15372.method_14956(this));
            player.method_7357().method_7906(this, ModWeaponStats.SPEAR_THROW_COOLDOWN_TICKS);
        }
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Slot field_6173 gets the stats-based modifiers, and every other slot falls back to the
        // parent's.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    public ModWeaponStats.WeaponStats getStats() {
        return this.stats;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // Accepts the tool material's repair ingredient first, then anything the parent class
        // accepts.
        return this.toolMaterial.method_8023().method_8093(ingredient) || super.method_7878(stack, ingredient);
    }

    /**
     * The caller has already rejected charges under the minimum, so usefulTicks is never negative.
     * A 40-tick charge is clamped to 20, giving scale 1.0 and speed 2.8. The chargeRange guard
     * returns full speed if the two tick constants were set equal.
     */
    private float getThrowSpeed(int chargeTicks) {
        int usefulTicks = Math.min(chargeTicks, ModWeaponStats.SPEAR_THROW_FULL_CHARGE_TICKS) - ModWeaponStats.SPEAR_THROW_MIN_CHARGE_TICKS;
        int chargeRange = ModWeaponStats.SPEAR_THROW_FULL_CHARGE_TICKS - ModWeaponStats.SPEAR_THROW_MIN_CHARGE_TICKS;
        float scale = chargeRange <= 0 ? 1.0F : (float) usefulTicks / chargeRange;
        return ModWeaponStats.SPEAR_THROW_MIN_SPEED
            + (ModWeaponStats.SPEAR_THROW_MAX_SPEED - ModWeaponStats.SPEAR_THROW_MIN_SPEED) * scale;
    }
}
