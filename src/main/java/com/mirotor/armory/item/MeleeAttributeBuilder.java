/*
 * A helper that turns a weapon's shown attack damage, speed and optional knockback into an
 * immutable modifier map used by every item here. Each entry uses a fixed UUID and the field_6328
 * operation, and knockback is added only when positive.
 */
package com.mirotor.armory.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_5134;

/**
 * Holds only static helpers and cannot be instantiated.
 */
final class MeleeAttributeBuilder {
    /**
     * Fixed IDs, so every map this class builds gives the same modifier identity per attribute.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private static final UUID ATTACK_SPEED_MODIFIER_ID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private static final UUID ATTACK_KNOCKBACK_MODIFIER_ID = UUID.fromString("3A8E4D61-44D7-4BE1-8BB7-24D311E513B0");

    private MeleeAttributeBuilder() {
    }

    /**
     * Passes knockback 0.0, so the resulting map has only the damage and speed entries.
     */
    static Multimap<class_1320, class_1322> create(double displayedAttackDamage, double attackSpeed) {
        return create(displayedAttackDamage, attackSpeed, 0.0);
    }

    static Multimap<class_1320, class_1322> create(double displayedAttackDamage, double attackSpeed, double knockback) {
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Subtracts PLAYER_BASE_ATTACK_DAMAGE so base plus modifier equals the shown value; if the
        // base were 1.0, a shown 9.0 stores 8.0.
        builder.put(class_5134.field_23721,
            new class_1322(ATTACK_DAMAGE_MODIFIER_ID, "Weapon modifier", displayedAttackDamage - ModWeaponStats.PLAYER_BASE_ATTACK_DAMAGE,
                class_1322.class_1323.field_6328));
        // Speed is stored as given, with no base offset.
        builder.put(class_5134.field_23723,
            new class_1322(ATTACK_SPEED_MODIFIER_ID, "Weapon modifier", attackSpeed,
                class_1322.class_1323.field_6328));
        // Zero or negative knockback adds no entry.
        if (knockback > 0.0) {
            builder.put(class_5134.field_23722,
                new class_1322(ATTACK_KNOCKBACK_MODIFIER_ID, "Weapon modifier", knockback,
                    class_1322.class_1323.field_6328));
        }
        // Immutable, so the items can share one map across calls.
        return builder.build();
    }
}
