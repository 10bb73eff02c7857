/*
 * Hooks the item tooltip event so that weapons of four item classes show their own main-hand
 * stats. For such a stack, the vanilla main-hand modifier block is removed and replaced by a
 * header plus attack damage and attack speed lines taken from the item's WeaponStats. Stacks of
 * other classes leave the tooltip untouched.
 */
package com.mirotor.armory.client;

import com.mirotor.armory.item.BattleaxeItem;
import com.mirotor.armory.item.GreataxeItem;
import com.mirotor.armory.item.MiningWeaponItem;
import com.mirotor.armory.item.ModWeaponStats;
import com.mirotor.armory.item.SpearItem;

import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public final class WeaponTooltipFormatter {
    /**
     * The stored attackSpeed is an offset from this base. For example, -2.8 is displayed as 1.2.
     */
    private static final double PLAYER_BASE_ATTACK_SPEED = 4.0D;

    private WeaponTooltipFormatter() {
    }

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, lines) -> {
            ModWeaponStats.WeaponStats stats = getStats(stack);
            if (stats == null) {
                return;
            }

            replaceMainHandStats(lines, stats);
        });
    }

    private static ModWeaponStats.WeaponStats getStats(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // Checks run in this order and the first matching class wins; any other item returns null
        // and gets no changes.
        if (item instanceof MiningWeaponItem miningWeaponItem) {
            return miningWeaponItem.getStats();
        }
        if (item instanceof SpearItem spearItem) {
            return spearItem.getStats();
        }
        if (item instanceof BattleaxeItem battleaxeItem) {
            return battleaxeItem.getStats();
        }
        if (item instanceof GreataxeItem greataxeItem) {
            return greataxeItem.getStats();
        }
        return null;
    }

    private static void replaceMainHandStats(List<class_2561> lines, ModWeaponStats.WeaponStats stats) {
        // The header is found by comparing rendered text with the translated label, so it matches
        // in the current language.
        String mainHandLabel = class_2561.method_43471("item.modifiers.mainhand").getString();
        int index = 0;
        while (index < lines.size()) {
            if (!mainHandLabel.equals(lines.get(index).getString())) {
                index++;
                continue;
            }

            // A blank separator line directly above the header is removed too, and every line from
            // there to the end of the tooltip is deleted. If no header is found, nothing is
            // removed but the new lines are still appended.
            int removeFrom = index > 0 && lines.get(index - 1).getString().isEmpty()
                    ? index - 1
                    : index;
            while (lines.size() > removeFrom) {
                lines.remove(removeFrom);
            }
            break;
        }

        // Appends a blank separator, the header and the two stat lines at the end, whether or not
        // anything was removed.
        lines.add(class_2561.method_43470(""));
        lines.add(class_2561.method_43471("item.modifiers.mainhand").method_27692(class_124.field_1080));
        lines.add(class_2561.method_43470(" " + formatDecimal(stats.attackDamage()) + " ")
                .method_10852(class_2561.method_43471("attribute.name.generic.attack_damage"))
                .method_27692(class_124.field_1077));
        lines.add(class_2561.method_43470(" " + formatDecimal(PLAYER_BASE_ATTACK_SPEED + stats.attackSpeed()) + " ")
                .method_10852(class_2561.method_43471("attribute.name.generic.attack_speed"))
                .method_27692(class_124.field_1077));
    }

    private static String formatDecimal(double value) {
        // Values within 0.00001 of a whole number print without decimals, and all others print
        // with one decimal. Locale.ROOT forces a dot separator. For example, 9.0 prints as "9" and
        // 1.6 prints as "1.6".
        if (Math.abs(value - Math.rint(value)) < 0.00001D) {
            return String.format(Locale.ROOT, "%.0f", value);
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
