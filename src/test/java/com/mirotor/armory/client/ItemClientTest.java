package com.mirotor.armory.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mirotor.armory.TestHost;
import com.mirotor.armory.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1800;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

import org.junit.jupiter.api.Test;

class ItemClientTest {
    private static final String LABEL = "item.modifiers.mainhand";

    // The tooltip lines, as strings, after the tooltip event for a stack.
    static List<String> tooltip(class_1792 item, String... lines) {
        List<class_2561> texts = new ArrayList<>();
        for (String line : lines) {
            texts.add(class_2561.method_43470(line));
        }
        ItemTooltipCallback.EVENT.invoker().getTooltip(new class_1799(item), null, texts);
        return texts.stream().map(class_2561::getString).toList();
    }

    // A spear's throwing predicate is 1 only while its holder uses that very stack.
    @Test
    void throwingPredicateFollowsTheUsedStack() {
        TestHost host = new TestHost();
        class_1799 spear = new class_1799(ModItems.IRON_SPEAR);
        host.clientPlayer.setStackInHand(class_1268.field_5808, spear);
        class_1800 throwing = class_5272.method_27878(ModItems.IRON_SPEAR, new class_2960("throwing"));
        assertEquals(0.0F, throwing.call(spear, host.clientWorld, host.clientPlayer, 0));
        host.clientPlayer.method_6019(class_1268.field_5808);
        assertEquals(1.0F, throwing.call(spear, host.clientWorld, host.clientPlayer, 0));
        assertEquals(0.0F, throwing.call(new class_1799(ModItems.IRON_SPEAR), host.clientWorld, host.clientPlayer, 0));
        assertEquals(0.0F, throwing.call(spear, host.clientWorld, null, 0));
    }

    // A weapon's main-hand block (and the blank line before it) becomes attack damage and 4 + speed; other items keep theirs.
    @Test
    void weaponTooltipShowsDamageAndSpeed() {
        assertEquals(List.of("Iron Spear", "", LABEL, " 6 attribute.name.generic.attack_damage", " 1.7 attribute.name.generic.attack_speed"),
                tooltip(ModItems.IRON_SPEAR, "Iron Spear", "", LABEL, " 7 Attack Damage", " 1.7 Attack Speed"));
        assertEquals(List.of("Sword", "", LABEL, " 7 Attack Damage"), tooltip(class_1802.field_8802, "Sword", "", LABEL, " 7 Attack Damage"));
    }

    // Without a blank line before the label the line above stays; every weapon family is rewritten.
    @Test
    void cutWithoutBlankLineKeepsLineAbove() {
        for (class_1792 weapon : ModItems.COMBAT_TAB_WEAPONS) {
            assertEquals(List.of("Name", "lore", "", LABEL), tooltip(weapon, "Name", "lore", LABEL, " 9 Attack Damage").subList(0, 4));
        }
    }
}
