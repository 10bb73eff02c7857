package com.mirotor.armory.item;

import static net.minecraft.class_1893.SHARPNESS;
import static net.minecraft.class_1893.UNBREAKING;
import static net.minecraft.class_1893.field_9099;
import static net.minecraft.class_1893.field_9104;
import static net.minecraft.class_1893.field_9106;
import static net.minecraft.class_1893.field_9110;
import static net.minecraft.class_1893.field_9115;
import static net.minecraft.class_1893.field_9117;
import static net.minecraft.class_1893.field_9120;
import static net.minecraft.class_1893.field_9124;
import static net.minecraft.class_1893.field_9130;
import static net.minecraft.class_1893.field_9131;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.armory.TestHost;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import org.junit.jupiter.api.Test;

class MeleeRulesTest {
    // A player's mace or war hammer hit adds min(armour x scale, cap); other attackers add none.
    @Test
    void armourBonusOnPlayerHits() {
        TestHost host = new TestHost();
        assertEquals(0.8F, hit(host, ModItems.IRON_MACE, 10, host.player), 1.0E-4F);
        assertEquals(1.5F, hit(host, ModItems.IRON_MACE, 30, host.player), 1.0E-4F);
        assertEquals(1.2F, hit(host, ModItems.IRON_WAR_HAMMER, 10, host.player), 1.0E-4F);
        assertEquals(0.0F, hit(host, ModItems.IRON_MACE, 10, host.target(0.0, 2.0)));
    }

    // Hits a fresh target wearing the given armour as the game does, a main hit of 5 and then the
    // item's postHit in the same tick, and returns the damage it took beyond the main hit.
    private static float hit(TestHost host, class_1792 item, int armor, class_1309 attacker) {
        class_1309 target = host.target(0.0, 1.0);
        target.armor = armor;
        target.method_5643(host.world.method_48963().method_48802(host.player), 5.0F);
        item.method_7873(new class_1799(item), target, attacker);
        return 15.0F - target.getHealth();
    }

    // A selected greatsword lowers a raised off-hand shield; one in another slot does not.
    @Test
    void selectedGreatswordLowersShield() {
        for (int slot : new int[] {1, 0}) {
            TestHost host = new TestHost();
            host.player.method_31548().main[slot] = new class_1799(ModItems.IRON_GREATSWORD);
            host.player.setStackInHand(class_1268.field_5810, new class_1799(class_1802.field_8255));
            host.player.method_6019(class_1268.field_5810);
            host.tick(1);
            assertEquals(slot == 1, host.player.method_6115());
        }
    }

    // Mining speed has the weapon's floor; 1 wear per hard block, server side, not in creative.
    @Test
    void miningWearAndSpeed() {
        TestHost host = new TestHost();
        class_1792 halberd = ModItems.IRON_HALBERD;
        class_1799 stack = host.hold(halberd);
        class_2338 pos = new class_2338(0, -1, 0);
        assertEquals(1.2F, halberd.method_7865(stack, TestHost.STONE));
        assertTrue(halberd.method_7879(stack, host.world, TestHost.STONE, pos, host.player));
        assertEquals(1, stack.method_7919());
        halberd.method_7879(stack, host.world, class_2680.AIR, pos, host.player);
        halberd.method_7879(stack, host.clientWorld, TestHost.STONE, pos, host.player);
        host.player.method_31549().field_7477 = true;
        halberd.method_7879(stack, host.world, TestHost.STONE, pos, host.player);
        assertEquals(1, stack.method_7919());
    }

    private static List<class_1887> table(class_1792 item) {
        return class_1890.method_8229(30, new class_1799(item), false).stream().map(e -> e.field_9093).toList();
    }

    private static boolean accepts(class_1887 enchantment, class_1792 item) {
        return enchantment.method_8192(new class_1799(item));
    }

    // Battle axes and greataxes take sword enchantments through the mixins.
    @Test
    void axesTakeSwordEnchantments() {
        for (class_1792 item : List.of(ModItems.IRON_BATTLE_AXE, ModItems.NETHERITE_GREATAXE)) {
            assertTrue(table(item).containsAll(List.of(SHARPNESS, field_9124, field_9110, UNBREAKING)));
            assertFalse(table(item).contains(field_9115));
        }
        assertTrue(accepts(SHARPNESS, ModItems.IRON_BATTLE_AXE) && accepts(field_9110, ModItems.COPPER_GREATAXE));
    }

    // Denials in order: the spear list, then efficiency/fortune/silk touch on axes, then sweeping.
    @Test
    void deniedEnchantments() {
        assertEquals(List.of(UNBREAKING), table(ModItems.IRON_SPEAR));
        for (class_1887 e : List.of(field_9104, field_9106, field_9117, field_9120)) {
            assertFalse(accepts(e, ModItems.IRON_SPEAR));
        }
        for (class_1887 e : List.of(field_9131, field_9130, field_9099)) {
            assertFalse(accepts(e, ModItems.IRON_BATTLE_AXE) || accepts(e, ModItems.IRON_GREATAXE));
        }
        for (class_1792 item : List.of(ModItems.IRON_HALBERD, ModItems.IRON_MACE, ModItems.IRON_BATTLE_AXE, ModItems.IRON_GREATAXE)) {
            assertFalse(accepts(field_9115, item));
            assertTrue(accepts(UNBREAKING, item));
        }
        assertTrue(accepts(field_9115, ModItems.IRON_GREATSWORD) && accepts(field_9115, class_1802.field_8802));
        assertTrue(table(ModItems.IRON_GREATSWORD).contains(field_9115));
    }
}
