/*
 * Holds the tuning constants and per-tier stat rows for the weapon families, all as static finals
 * so item classes read them directly. The constants are grouped by family. Each family's private
 * factory fixes every WeaponStats component except tier, attack damage and durability, so a row
 * only chooses those three values. Tier ties each row to a tool material and a lowercase id
 * prefix. The WeaponStats record carries the values to the items, and its projectileDamage caps
 * spear throw damage with SPEAR_THROW_DAMAGE_CAP.
 */
package com.mirotor.armory.item;

import java.util.Locale;

import net.minecraft.class_1832;
import net.minecraft.class_1834;

public final class ModWeaponStats {
    public static final double PLAYER_BASE_ATTACK_DAMAGE = 1.0D;

    /**
     * Block break speeds per family. WarhammerItem passes WAR_HAMMER_BLOCK_BREAK_SPEED to the
     * MiningWeaponItem constructor.
     */
    public static final float SPEAR_BLOCK_BREAK_SPEED = 1.1F;
    public static final float HALBERD_BLOCK_BREAK_SPEED = 1.2F;
    public static final float WAR_HAMMER_BLOCK_BREAK_SPEED = 1.0F;
    public static final float MACE_BLOCK_BREAK_SPEED = 1.1F;
    public static final float GREATSWORD_BLOCK_BREAK_SPEED = 1.0F;

    /**
     * SpearItem refuses a throw charged for fewer than MIN ticks and clamps anything past FULL.
     * Between them the speed rises linearly from MIN_SPEED to MAX_SPEED: 15 ticks gives scale (15
     * - 10) / (20 - 10) = 0.5, so 1.5 + 1.3 * 0.5 = 2.15.
     */
    public static final int SPEAR_THROW_MIN_CHARGE_TICKS = 10;
    public static final int SPEAR_THROW_FULL_CHARGE_TICKS = 20;
    public static final float SPEAR_THROW_MIN_SPEED = 1.5F;
    public static final float SPEAR_THROW_MAX_SPEED = 2.8F;
    /**
     * projectileDamage returns min(attackDamage, this cap). No spear row here is above 8.0, so the
     * cap does not lower any of them.
     */
    public static final double SPEAR_THROW_DAMAGE_CAP = 10.0D;
    /**
     * SpearItem adds this to the thrown copy's damage but clamps it to max damage minus one, so a
     * throw by itself never uses up the copy.
     */
    public static final int SPEAR_THROW_DURABILITY_COST = 1;
    public static final boolean SPEAR_THROW_PICKUP_ALLOWED = true;
    /**
     * SpearItem sets this cooldown after each thrown spear and refuses to start or finish a throw
     * while it runs.
     */
    public static final int SPEAR_THROW_COOLDOWN_TICKS = 20;

    /**
     * Halberd thrust tuning: distances, multipliers, and animation and impact timings in ticks.
     */
    public static final float HALBERD_THRUST_REACH = 5.0F;
    public static final float HALBERD_THRUST_WIDTH = 0.45F;
    public static final float HALBERD_THRUST_DAMAGE_MULTIPLIER = 1.15F;
    public static final float HALBERD_THRUST_KNOCKBACK = 0.20F;
    public static final int HALBERD_THRUST_COOLDOWN_TICKS = 50;
    public static final int HALBERD_THRUST_DURABILITY_COST = 1;
    public static final float HALBERD_THRUST_ANIMATION_DURATION_MULTIPLIER = 1.3F;
    public static final float HALBERD_THRUST_ANIMATION_LENGTH_TICKS = 19.5F;
    public static final float HALBERD_THRUST_ANIMATION_UPSWING = 0.46153846F;
    public static final int HALBERD_THRUST_SOUND_DELAY_TICKS = 0;
    public static final int HALBERD_THRUST_IMPACT_DELAY_TICKS = 9;

    /**
     * War hammer slam tuning: charge thresholds in ticks, radius, damage and knockback scaling,
     * costs and animation timing.
     */
    public static final int WAR_HAMMER_SLAM_MIN_CHARGE_TICKS = 12;
    public static final int WAR_HAMMER_SLAM_FULL_CHARGE_TICKS = 20;
    public static final float WAR_HAMMER_SLAM_RADIUS = 3.0F;
    // The center of the slam hits harder than its edge.
    public static final float WAR_HAMMER_SLAM_CENTER_DAMAGE_MULTIPLIER = 0.65F;
    public static final float WAR_HAMMER_SLAM_EDGE_DAMAGE_MULTIPLIER = 0.35F;
    public static final float WAR_HAMMER_SLAM_MAX_HORIZONTAL_KNOCKBACK = 1.2F;
    public static final float WAR_HAMMER_SLAM_HORIZONTAL_KNOCKBACK_MULTIPLIER = 0.25F;
    public static final float WAR_HAMMER_SLAM_VERTICAL_KNOCKBACK = 0.25F;
    public static final int WAR_HAMMER_SLAM_COOLDOWN_TICKS = 100;
    public static final int WAR_HAMMER_SLAM_DURABILITY_COST = 2;
    public static final int WAR_HAMMER_SLAM_PARTICLE_COUNT = 24;
    public static final float WAR_HAMMER_SLAM_MOVEMENT_MULTIPLIER = 0.45F;
    public static final float WAR_HAMMER_SLAM_ANIMATION_LENGTH_TICKS = 20.0F;
    /**
     * Written as 10 / 20, the same ratio as WAR_HAMMER_SLAM_IMPACT_DELAY_TICKS over
     * WAR_HAMMER_SLAM_ANIMATION_LENGTH_TICKS.
     */
    public static final float WAR_HAMMER_SLAM_ANIMATION_UPSWING = 10.0F / 20.0F;
    public static final int WAR_HAMMER_SLAM_IMPACT_DELAY_TICKS = 10;

    /**
     * Passed as the reach component by the greatsword factory. The other factories pass literal
     * reach values.
     */
    public static final float GREATSWORD_REACH_BONUS = 1.0F;
    /**
     * Each row gives tier, attack damage and durability. The family factory supplies everything
     * else. The golden row has the lowest durability in every family.
     */
    public static final WeaponStats WOODEN_SPEAR =
        spear(Tier.WOODEN, 4.0D, 59);
    public static final WeaponStats STONE_SPEAR =
        spear(Tier.STONE, 5.0D, 131);
    public static final WeaponStats IRON_SPEAR =
        spear(Tier.IRON, 6.0D, 250);
    public static final WeaponStats GOLDEN_SPEAR =
        spear(Tier.GOLDEN, 4.0D, 32);
    public static final WeaponStats DIAMOND_SPEAR =
        spear(Tier.DIAMOND, 7.0D, 1561);
    public static final WeaponStats NETHERITE_SPEAR =
        spear(Tier.NETHERITE, 8.0D, 2031);

    /**
     * Only the greatsword and greataxe families have a COPPER row. Its material comes from
     * ModToolMaterials rather than the base tool materials.
     */
    public static final WeaponStats WOODEN_GREATSWORD =
        greatsword(Tier.WOODEN, 6.0D, 68);
    public static final WeaponStats STONE_GREATSWORD =
        greatsword(Tier.STONE, 7.0D, 151);
    public static final WeaponStats COPPER_GREATSWORD =
        greatsword(Tier.COPPER, 7.0D, 253);
    public static final WeaponStats IRON_GREATSWORD =
        greatsword(Tier.IRON, 8.0D, 288);
    public static final WeaponStats GOLDEN_GREATSWORD =
        greatsword(Tier.GOLDEN, 6.0D, 37);
    public static final WeaponStats DIAMOND_GREATSWORD =
        greatsword(Tier.DIAMOND, 9.0D, 1800);
    public static final WeaponStats NETHERITE_GREATSWORD =
        greatsword(Tier.NETHERITE, 10.0D, 2350);

    public static final WeaponStats WOODEN_GREATAXE =
        greataxe(Tier.WOODEN, 8.0D, 84);
    public static final WeaponStats STONE_GREATAXE =
        greataxe(Tier.STONE, 10.0D, 180);
    public static final WeaponStats COPPER_GREATAXE =
        greataxe(Tier.COPPER, 10.0D, 264);
    public static final WeaponStats IRON_GREATAXE =
        greataxe(Tier.IRON, 11.0D, 348);
    public static final WeaponStats GOLDEN_GREATAXE =
        greataxe(Tier.GOLDEN, 8.0D, 48);
    public static final WeaponStats DIAMOND_GREATAXE =
        greataxe(Tier.DIAMOND, 12.0D, 2040);
    public static final WeaponStats NETHERITE_GREATAXE =
        greataxe(Tier.NETHERITE, 13.0D, 2640);

    public static final WeaponStats WOODEN_HALBERD =
        halberd(Tier.WOODEN, 6.0D, 75);
    public static final WeaponStats STONE_HALBERD =
        halberd(Tier.STONE, 7.0D, 160);
    public static final WeaponStats IRON_HALBERD =
        halberd(Tier.IRON, 8.0D, 310);
    public static final WeaponStats GOLDEN_HALBERD =
        halberd(Tier.GOLDEN, 6.0D, 45);
    public static final WeaponStats DIAMOND_HALBERD =
        halberd(Tier.DIAMOND, 9.0D, 1800);
    public static final WeaponStats NETHERITE_HALBERD =
        halberd(Tier.NETHERITE, 10.0D, 2350);

    public static final WeaponStats WOODEN_BATTLE_AXE =
        battleAxe(Tier.WOODEN, 6.0D, 70);
    public static final WeaponStats STONE_BATTLE_AXE =
        battleAxe(Tier.STONE, 7.0D, 150);
    public static final WeaponStats IRON_BATTLE_AXE =
        battleAxe(Tier.IRON, 8.0D, 290);
    public static final WeaponStats GOLDEN_BATTLE_AXE =
        battleAxe(Tier.GOLDEN, 6.0D, 40);
    public static final WeaponStats DIAMOND_BATTLE_AXE =
        battleAxe(Tier.DIAMOND, 9.0D, 1700);
    public static final WeaponStats NETHERITE_BATTLE_AXE =
        battleAxe(Tier.NETHERITE, 10.0D, 2200);

    public static final WeaponStats WOODEN_WAR_HAMMER =
        warHammer(Tier.WOODEN, 5.0D, 80);
    public static final WeaponStats STONE_WAR_HAMMER =
        warHammer(Tier.STONE, 6.0D, 170);
    public static final WeaponStats IRON_WAR_HAMMER =
        warHammer(Tier.IRON, 7.0D, 330);
    public static final WeaponStats GOLDEN_WAR_HAMMER =
        warHammer(Tier.GOLDEN, 5.0D, 48);
    public static final WeaponStats DIAMOND_WAR_HAMMER =
        warHammer(Tier.DIAMOND, 8.5D, 1850);
    public static final WeaponStats NETHERITE_WAR_HAMMER =
        warHammer(Tier.NETHERITE, 9.5D, 2400);

    public static final WeaponStats WOODEN_MACE =
        mace(Tier.WOODEN, 4.5D, 65);
    public static final WeaponStats STONE_MACE =
        mace(Tier.STONE, 5.5D, 145);
    public static final WeaponStats IRON_MACE =
        mace(Tier.IRON, 6.5D, 280);
    public static final WeaponStats GOLDEN_MACE =
        mace(Tier.GOLDEN, 4.5D, 38);
    public static final WeaponStats DIAMOND_MACE =
        mace(Tier.DIAMOND, 7.5D, 1650);
    public static final WeaponStats NETHERITE_MACE =
        mace(Tier.NETHERITE, 8.5D, 2150);

    /**
     * Only static members are meant to be used, so instances cannot be created.
     */
    private ModWeaponStats() {
    }

    /**
     * The spear factory is the only one with nonzero charge components (speeds 0.12 to 0.75,
     * multiplier 4.0, cap 12.0, 12-tick hit cooldown, cost 1). It is also the only one with a
     * mounted multiplier above 1.0 and with specialAttacksEnabled set to true.
     */
    private static WeaponStats spear(Tier tier, double attackDamage, int durability) {
        return new WeaponStats(tier, attackDamage, -2.3F, durability, 1.0F,
            0.10F, 18, 1.00F, 0.0F, 0.0F, 0.12D, 0.75D,
            4.0D, 12.0D, 12, 1, 1.25D, true);
    }

    private static WeaponStats greatsword(Tier tier, double attackDamage, int durability) {
        return new WeaponStats(tier, attackDamage, -3.2F, durability, GREATSWORD_REACH_BONUS,
            0.20F, 30, 0.90F, 0.0F, 0.0F, 0.0D, 0.0D,
            0.0D, 0.0D, 0, 0, 1.0D, false);
    }

    /**
     * The greataxe has the slowest attack speed (-3.4) and the longest cooldown (34) of all the
     * factories.
     */
    private static WeaponStats greataxe(Tier tier, double attackDamage, int durability) {
        return new WeaponStats(tier, attackDamage, -3.4F, durability, 0.75F,
            0.25F, 34, 0.85F, 0.0F, 0.0F, 0.0D, 0.0D,
            0.0D, 0.0D, 0, 0, 1.0D, false);
    }

    /**
     * The halberd has the largest reach component of the factories (1.5).
     */
    private static WeaponStats halberd(Tier tier, double attackDamage, int durability) {
        return new WeaponStats(tier, attackDamage, -3.2F, durability, 1.5F,
            0.40F, 25, 0.95F, 0.0F, 0.0F, 0.0D, 0.0D,
            0.0D, 0.0D, 0, 0, 1.0D, false);
    }

    private static WeaponStats battleAxe(Tier tier, double attackDamage, int durability) {
        return new WeaponStats(tier, attackDamage, -3.0F, durability, 0.0F,
            0.20F, 22, 1.0F, 0.0F, 0.0F, 0.0D, 0.0D,
            0.0D, 0.0D, 0, 0, 1.0D, false);
    }

    /**
     * The war hammer and mace are the only families with a nonzero armor bonus. In WarhammerItem a
     * target with 10 armor takes min(10 * 0.12, 2.5) = 1.2 extra damage. From about 21 armor up it
     * takes the full 2.5.
     */
    private static WeaponStats warHammer(Tier tier, double attackDamage, int durability) {
        return new WeaponStats(tier, attackDamage, -3.3F, durability, 0.0F,
            0.80F, 28, 0.90F, 0.12F, 2.5F, 0.0D, 0.0D,
            0.0D, 0.0D, 0, 0, 1.0D, false);
    }

    /**
     * For a target with 20 armor, 20 * 0.08 = 1.6 is capped to 1.5.
     */
    private static WeaponStats mace(Tier tier, double attackDamage, int durability) {
        return new WeaponStats(tier, attackDamage, -2.5F, durability, 0.0F,
            0.40F, 20, 1.0F, 0.08F, 1.5F, 0.0D, 0.0D,
            0.0D, 0.0D, 0, 0, 1.0D, false);
    }

    /**
     * Binds each tier to the tool material it uses.
     */
    public enum Tier {
        WOODEN(class_1834.field_8922),
        STONE(class_1834.field_8927),
        COPPER(ModToolMaterials.COPPER),
        IRON(class_1834.field_8923),
        GOLDEN(class_1834.field_8929),
        DIAMOND(class_1834.field_8930),
        NETHERITE(class_1834.field_22033);

        private final class_1832 material;

        Tier(class_1832 material) {
            this.material = material;
        }

        public class_1832 material() {
            return this.material;
        }

        /**
         * Lowercases with Locale.ROOT so the prefix does not depend on the JVM default locale,
         * e.g. NETHERITE gives "netherite".
         */
        public String idPrefix() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * The factories fill these components by position, so the argument order in every factory must
     * follow this declaration exactly. Swapping two neighbouring floats or doubles still compiles
     * and silently changes the stats.
     */
    public record WeaponStats(Tier tier, double attackDamage, float attackSpeed, int durability,
                              float reach, float knockback, int cooldown,
                              float movementModifier, float armorDamageScale,
                              float maxArmorBonusDamage, double minimumChargeSpeed,
                              double maximumChargeSpeed, double chargeDamageMultiplier,
                              double chargeDamageCap, int chargeHitCooldown,
                              int chargeDurabilityCost, double mountedChargeMultiplier,
                              boolean specialAttacksEnabled) {
        /**
         * Example: a diamond spear's 7.0 stays 7.0, while any attackDamage above 10.0 would become
         * 10.0.
         */
        public double projectileDamage() {
            return Math.min(this.attackDamage, SPEAR_THROW_DAMAGE_CAP);
        }
    }
}
