/*
 * Checks the mod's registrations. It walks the item registry for the weapons_armory namespace and
 * matches each item to a ModWeaponStats constant found by reflection. It then checks the combat
 * tab entries, the spear projectile type, and the use callback that refuses an off-hand shield
 * beside two-handed weapons. Finally it checks the repair ingredients. The tests read the shared
 * static registries and events; only the shield test builds a TestHost and changes what it holds.
 */
package com.mirotor.armory.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mirotor.armory.TestHost;
import com.mirotor.armory.entity.ModEntities;
import com.mirotor.armory.entity.SpearProjectileEntity;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1831;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class WeaponRegistryTest {
    /**
     * Reads the first modifier the item gives for the attribute in that slot. It throws when there
     * is none, so a missing stat fails the test instead of reading as zero.
     */
    private static double modifier(class_1792 item, class_1320 attribute) {
        return item.method_7844(class_1304.field_6173).get(attribute).iterator().next().value();
    }

    // 44 weapons as weapons_armory:<tier>_<family> with their stats; netherite two-handers fireproof.
    @Test
    void weaponsAreRegisteredWithTheirStats() throws Exception {
        int count = 0;
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            // Skips other namespaces so only this mod's items are counted and checked.
            if (!id.getNamespace().equals("weapons_armory")) {
                continue;
            }
            count++;
            // The path upper-cased names the field, e.g. iron_spear gives IRON_SPEAR. A weapon
            // with no matching public field throws here and fails the test.
            var stats = (ModWeaponStats.WeaponStats) ModWeaponStats.class.getField(id.getPath().toUpperCase(Locale.ROOT)).get(null);
            // Ties the id to the stats: the tier's prefix plus an underscore must start the path.
            assertTrue(id.getPath().startsWith(stats.tier().idPrefix() + "_"));
            class_1792 item = class_7923.field_41178.method_10223(id);
            // The modifier is one below the listed damage, e.g. 6 is stored as 5, since the
            // player's base attack damage of 1 is added on top.
            assertEquals(stats.attackDamage() - 1, modifier(item, class_5134.field_23721));
            assertEquals(stats.attackSpeed(), modifier(item, class_5134.field_23723));
            assertEquals(stats.knockback(), modifier(item, class_5134.field_23722));
            assertEquals(stats.durability(), item.method_7841());
            // Only netherite_greatsword and netherite_greataxe match the pattern; every other
            // weapon must not be fireproof.
            assertEquals(id.getPath().matches("netherite_great(sword|axe)"), item.isFireproof());
        }
        // Checked after the loop, so a missing or extra item in the namespace fails here.
        assertEquals(44, count);
        // Compared by identity: the copper two-handers must hold the very COPPER material
        // instance.
        assertSame(ModToolMaterials.COPPER, ((class_1831) ModItems.COPPER_GREATSWORD).getMaterial());
        assertSame(ModToolMaterials.COPPER, ((class_1831) ModItems.COPPER_GREATAXE).getMaterial());
    }

    // The combat tab lists the 44 weapons in COMBAT_TAB_WEAPONS order.
    @Test
    void combatTabListsTheWeaponsInOrder() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Fires the listeners registered for the combat group key onto an entries object that
        // records each item added.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(entries);
        // Comparing against the array as a list also fails on any reordering.
        assertEquals(List.of(ModItems.COMBAT_TAB_WEAPONS), entries.items);
        // 44 distinct items rule out an entry listed twice.
        assertEquals(44, new HashSet<>(entries.items).size());
    }

    // The spear projectile type is registered, 0.5 x 0.5, and builds spear projectiles.
    @Test
    void spearProjectileTypeIsRegistered() {
        // Looks the type up by id and requires the mod's own constant, not merely an equal type.
        var type = class_7923.field_41177.method_10223(new class_2960("weapons_armory", "spear_projectile"));
        assertSame(ModEntities.SPEAR_PROJECTILE, type);
        // Compared by value: 0.5 wide, 0.5 high, fixed size.
        assertEquals(new class_4048(0.5F, 0.5F, true), type.getDimensions());
        assertInstanceOf(SpearProjectileEntity.class, type.create(new TestHost().world));
    }

    // An off-hand shield is refused beside a greatsword or greataxe; other uses pass.
    @Test
    void shieldRefusedBesideTwoHandedWeapons() {
        TestHost host = new TestHost();
        host.player.setStackInHand(class_1268.field_5810, new class_1799(class_1802.field_8255));
        // The invoker runs every registered listener in order and returns the first result that is
        // not PASS.
        UseItemCallback use = UseItemCallback.EVENT.invoker();
        for (class_1792 item : List.of(ModItems.IRON_GREATSWORD, ModItems.COPPER_GREATAXE)) {
            host.hold(item);
            // Off-hand use fails while a greatsword or greataxe is in the main hand; main-hand use
            // with the same setup passes.
            assertEquals(class_1271.Result.FAIL, use.interact(host.player, host.world, class_1268.field_5810).result());
            assertEquals(class_1271.Result.PASS, use.interact(host.player, host.world, class_1268.field_5808).result());
        }
        // A non-shield off-hand item passes even with the greataxe still held.
        host.player.setStackInHand(class_1268.field_5810, new class_1799(class_1802.IRON_INGOT));
        assertEquals(class_1271.Result.PASS, use.interact(host.player, host.world, class_1268.field_5810).result());
        host.player.setStackInHand(class_1268.field_5810, new class_1799(class_1802.field_8255));
        // A battle axe does not trigger the refusal, so the shield use passes.
        host.hold(ModItems.IRON_BATTLE_AXE);
        assertEquals(class_1271.Result.PASS, use.interact(host.player, host.world, class_1268.field_5810).result());
    }

    // Spears mend with their tier's ingredient; the copper tier takes a copper ingot, not iron.
    @Test
    void repairTakesTheTierIngredient() {
        class_1799 spear = new class_1799(ModItems.IRON_SPEAR);
        assertTrue(ModItems.IRON_SPEAR.method_7878(spear, new class_1799(class_1802.IRON_INGOT)));
        assertFalse(ModItems.IRON_SPEAR.method_7878(spear, new class_1799(class_1802.DIAMOND)));
        class_1799 copper = new class_1799(ModItems.COPPER_GREATSWORD);
        assertTrue(ModItems.COPPER_GREATSWORD.method_7878(copper, new class_1799(class_1802.field_27022)));
        assertFalse(ModItems.COPPER_GREATSWORD.method_7878(copper, new class_1799(class_1802.IRON_INGOT)));
    }
}
