/*
 * Creates and registers the mod's melee weapons and provides lookups over them. Each public item
 * field is built during class initialization by a per-kind factory. The factory takes the
 * material, durability and stats from a ModWeaponStats entry and hands the new item to the private
 * register, so loading the class puts every item into the registry. Arrays group the items
 * afterwards: COMBAT_TAB_WEAPONS feeds the item-group listener added by register(), and
 * GREATSWORDS and GREATAXES back the identity checks isGreatsword and isGreataxe. getReachBonus
 * maps a stack to the reach value of its stats entry.
 */
package com.mirotor.armory.item;

import com.mirotor.armory.MirotorArmory;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Holds only static members; the private constructor below stops instantiation.
 */
public final class ModItems {
	/**
	 * Static fields initialize top to bottom, so the factory calls, and with them the registry
	 * writes, run in declaration order the first time this class is touched.
	 */
	public static final class_1792 WOODEN_SPEAR = spear("wooden_spear", ModWeaponStats.WOODEN_SPEAR);
	public static final class_1792 STONE_SPEAR = spear("stone_spear", ModWeaponStats.STONE_SPEAR);
	public static final class_1792 IRON_SPEAR = spear("iron_spear", ModWeaponStats.IRON_SPEAR);
	public static final class_1792 GOLDEN_SPEAR = spear("golden_spear", ModWeaponStats.GOLDEN_SPEAR);
	public static final class_1792 DIAMOND_SPEAR = spear("diamond_spear", ModWeaponStats.DIAMOND_SPEAR);
	public static final class_1792 NETHERITE_SPEAR = spear("netherite_spear", ModWeaponStats.NETHERITE_SPEAR);
	public static final class_1792 WOODEN_HALBERD = halberd("wooden_halberd", ModWeaponStats.WOODEN_HALBERD);
	public static final class_1792 STONE_HALBERD = halberd("stone_halberd", ModWeaponStats.STONE_HALBERD);
	public static final class_1792 IRON_HALBERD = halberd("iron_halberd", ModWeaponStats.IRON_HALBERD);
	public static final class_1792 GOLDEN_HALBERD = halberd("golden_halberd", ModWeaponStats.GOLDEN_HALBERD);
	public static final class_1792 DIAMOND_HALBERD = halberd("diamond_halberd", ModWeaponStats.DIAMOND_HALBERD);
	public static final class_1792 NETHERITE_HALBERD = halberd("netherite_halberd", ModWeaponStats.NETHERITE_HALBERD);
	public static final class_1792 WOODEN_BATTLE_AXE = battleAxe("wooden_battle_axe", ModWeaponStats.WOODEN_BATTLE_AXE);
	public static final class_1792 STONE_BATTLE_AXE = battleAxe("stone_battle_axe", ModWeaponStats.STONE_BATTLE_AXE);
	public static final class_1792 IRON_BATTLE_AXE = battleAxe("iron_battle_axe", ModWeaponStats.IRON_BATTLE_AXE);
	public static final class_1792 GOLDEN_BATTLE_AXE = battleAxe("golden_battle_axe", ModWeaponStats.GOLDEN_BATTLE_AXE);
	public static final class_1792 DIAMOND_BATTLE_AXE = battleAxe("diamond_battle_axe", ModWeaponStats.DIAMOND_BATTLE_AXE);
	public static final class_1792 NETHERITE_BATTLE_AXE = battleAxe(
		"netherite_battle_axe",
		ModWeaponStats.NETHERITE_BATTLE_AXE
	);
	public static final class_1792 WOODEN_WAR_HAMMER = warHammer("wooden_war_hammer", ModWeaponStats.WOODEN_WAR_HAMMER);
	public static final class_1792 STONE_WAR_HAMMER = warHammer("stone_war_hammer", ModWeaponStats.STONE_WAR_HAMMER);
	public static final class_1792 IRON_WAR_HAMMER = warHammer("iron_war_hammer", ModWeaponStats.IRON_WAR_HAMMER);
	public static final class_1792 GOLDEN_WAR_HAMMER = warHammer("golden_war_hammer", ModWeaponStats.GOLDEN_WAR_HAMMER);
	public static final class_1792 DIAMOND_WAR_HAMMER = warHammer("diamond_war_hammer", ModWeaponStats.DIAMOND_WAR_HAMMER);
	public static final class_1792 NETHERITE_WAR_HAMMER = warHammer(
		"netherite_war_hammer",
		ModWeaponStats.NETHERITE_WAR_HAMMER
	);
	public static final class_1792 WOODEN_MACE = mace("wooden_mace", ModWeaponStats.WOODEN_MACE);
	public static final class_1792 STONE_MACE = mace("stone_mace", ModWeaponStats.STONE_MACE);
	public static final class_1792 IRON_MACE = mace("iron_mace", ModWeaponStats.IRON_MACE);
	public static final class_1792 GOLDEN_MACE = mace("golden_mace", ModWeaponStats.GOLDEN_MACE);
	public static final class_1792 DIAMOND_MACE = mace("diamond_mace", ModWeaponStats.DIAMOND_MACE);
	public static final class_1792 NETHERITE_MACE = mace("netherite_mace", ModWeaponStats.NETHERITE_MACE);
	public static final class_1792 WOODEN_GREATSWORD = greatsword("wooden_greatsword", ModWeaponStats.WOODEN_GREATSWORD);
	public static final class_1792 STONE_GREATSWORD = greatsword("stone_greatsword", ModWeaponStats.STONE_GREATSWORD);
	/**
	 * The copper tier exists only for greatswords and greataxes, which have seven entries each;
	 * every other kind has six.
	 */
	public static final class_1792 COPPER_GREATSWORD = greatsword("copper_greatsword", ModWeaponStats.COPPER_GREATSWORD);
	public static final class_1792 IRON_GREATSWORD = greatsword("iron_greatsword", ModWeaponStats.IRON_GREATSWORD);
	public static final class_1792 GOLDEN_GREATSWORD = greatsword("golden_greatsword", ModWeaponStats.GOLDEN_GREATSWORD);
	public static final class_1792 DIAMOND_GREATSWORD = greatsword("diamond_greatsword", ModWeaponStats.DIAMOND_GREATSWORD);
	public static final class_1792 NETHERITE_GREATSWORD = greatsword(
		"netherite_greatsword",
		ModWeaponStats.NETHERITE_GREATSWORD
	);
	public static final class_1792 WOODEN_GREATAXE = greataxe("wooden_greataxe", ModWeaponStats.WOODEN_GREATAXE);
	public static final class_1792 STONE_GREATAXE = greataxe("stone_greataxe", ModWeaponStats.STONE_GREATAXE);
	public static final class_1792 COPPER_GREATAXE = greataxe("copper_greataxe", ModWeaponStats.COPPER_GREATAXE);
	public static final class_1792 IRON_GREATAXE = greataxe("iron_greataxe", ModWeaponStats.IRON_GREATAXE);
	public static final class_1792 GOLDEN_GREATAXE = greataxe("golden_greataxe", ModWeaponStats.GOLDEN_GREATAXE);
	public static final class_1792 DIAMOND_GREATAXE = greataxe("diamond_greataxe", ModWeaponStats.DIAMOND_GREATAXE);
	public static final class_1792 NETHERITE_GREATAXE = greataxe("netherite_greataxe", ModWeaponStats.NETHERITE_GREATAXE);
	/**
	 * The group arrays must stay below the item fields, because a static array initialized earlier
	 * would capture null for any field not yet assigned.
	 */
	public static final class_1792[] SPEARS = new class_1792[] {
		WOODEN_SPEAR,
		STONE_SPEAR,
		IRON_SPEAR,
		GOLDEN_SPEAR,
		DIAMOND_SPEAR,
		NETHERITE_SPEAR
	};
	public static final class_1792[] GREATSWORDS = new class_1792[] {
		WOODEN_GREATSWORD,
		STONE_GREATSWORD,
		COPPER_GREATSWORD,
		IRON_GREATSWORD,
		GOLDEN_GREATSWORD,
		DIAMOND_GREATSWORD,
		NETHERITE_GREATSWORD
	};
	public static final class_1792[] GREATAXES = new class_1792[] {
		WOODEN_GREATAXE,
		STONE_GREATAXE,
		COPPER_GREATAXE,
		IRON_GREATAXE,
		GOLDEN_GREATAXE,
		DIAMOND_GREATAXE,
		NETHERITE_GREATAXE
	};
	/**
	 * This order is the order the weapons are appended to the item group: spears, halberds, battle
	 * axes, greatswords, greataxes, war hammers, then maces. It differs from the field declaration
	 * order, so reordering here changes what players see.
	 */
	public static final class_1792[] COMBAT_TAB_WEAPONS = new class_1792[] {
		WOODEN_SPEAR,
		STONE_SPEAR,
		IRON_SPEAR,
		GOLDEN_SPEAR,
		DIAMOND_SPEAR,
		NETHERITE_SPEAR,
		WOODEN_HALBERD,
		STONE_HALBERD,
		IRON_HALBERD,
		GOLDEN_HALBERD,
		DIAMOND_HALBERD,
		NETHERITE_HALBERD,
		WOODEN_BATTLE_AXE,
		STONE_BATTLE_AXE,
		IRON_BATTLE_AXE,
		GOLDEN_BATTLE_AXE,
		DIAMOND_BATTLE_AXE,
		NETHERITE_BATTLE_AXE,
		WOODEN_GREATSWORD,
		STONE_GREATSWORD,
		COPPER_GREATSWORD,
		IRON_GREATSWORD,
		GOLDEN_GREATSWORD,
		DIAMOND_GREATSWORD,
		NETHERITE_GREATSWORD,
		WOODEN_GREATAXE,
		STONE_GREATAXE,
		COPPER_GREATAXE,
		IRON_GREATAXE,
		GOLDEN_GREATAXE,
		DIAMOND_GREATAXE,
		NETHERITE_GREATAXE,
		WOODEN_WAR_HAMMER,
		STONE_WAR_HAMMER,
		IRON_WAR_HAMMER,
		GOLDEN_WAR_HAMMER,
		DIAMOND_WAR_HAMMER,
		NETHERITE_WAR_HAMMER,
		WOODEN_MACE,
		STONE_MACE,
		IRON_MACE,
		GOLDEN_MACE,
		DIAMOND_MACE,
		NETHERITE_MACE
	};

	private ModItems() {
	}

	/**
	 * Only subscribes to the item-group event, since registration already happened when the static
	 * fields were initialized. Each call adds another listener, so calling this twice would add
	 * every weapon twice.
	 */
	public static void register() {
		// The lambda runs whenever the entries of the group named by class_7706.field_40202 are
		// built, not at subscription time.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
			for (class_1792 item : COMBAT_TAB_WEAPONS) {
				// Appends each weapon after the group's existing entries, keeping the array order.
				entries.method_45421(item);
			}
		});
	}

	/**
	 * Resolves reach in two stages. Any MiningWeaponItem reports the reach of its own stats; after
	 * that, a chain of identity checks covers the greataxes, spears and halberds.
	 */
	public static float getReachBonus(class_1799 stack) {
		class_1792 item = stack.method_7909();
		if (item instanceof MiningWeaponItem miningWeapon) {
			return miningWeapon.getStats().reach();
		}
		// Reference comparison is enough because each field holds the single instance that was
		// registered, and a stack returns that same instance from method_7909.
		if (item == WOODEN_GREATAXE) {
			return ModWeaponStats.WOODEN_GREATAXE.reach();
		}
		if (item == STONE_GREATAXE) {
			return ModWeaponStats.STONE_GREATAXE.reach();
		}
		if (item == COPPER_GREATAXE) {
			return ModWeaponStats.COPPER_GREATAXE.reach();
		}
		if (item == IRON_GREATAXE) {
			return ModWeaponStats.IRON_GREATAXE.reach();
		}
		if (item == GOLDEN_GREATAXE) {
			return ModWeaponStats.GOLDEN_GREATAXE.reach();
		}
		if (item == DIAMOND_GREATAXE) {
			return ModWeaponStats.DIAMOND_GREATAXE.reach();
		}
		if (item == NETHERITE_GREATAXE) {
			return ModWeaponStats.NETHERITE_GREATAXE.reach();
		}
		// A spear or halberd reaches this chain only if its class is not a MiningWeaponItem;
		// otherwise the first branch has already answered.
		if (item == WOODEN_SPEAR) {
			return ModWeaponStats.WOODEN_SPEAR.reach();
		}
		if (item == STONE_SPEAR) {
			return ModWeaponStats.STONE_SPEAR.reach();
		}
		if (item == IRON_SPEAR) {
			return ModWeaponStats.IRON_SPEAR.reach();
		}
		if (item == GOLDEN_SPEAR) {
			return ModWeaponStats.GOLDEN_SPEAR.reach();
		}
		if (item == DIAMOND_SPEAR) {
			return ModWeaponStats.DIAMOND_SPEAR.reach();
		}
		if (item == NETHERITE_SPEAR) {
			return ModWeaponStats.NETHERITE_SPEAR.reach();
		}
		if (item == WOODEN_HALBERD) {
			return ModWeaponStats.WOODEN_HALBERD.reach();
		}
		if (item == STONE_HALBERD) {
			return ModWeaponStats.STONE_HALBERD.reach();
		}
		if (item == IRON_HALBERD) {
			return ModWeaponStats.IRON_HALBERD.reach();
		}
		if (item == GOLDEN_HALBERD) {
			return ModWeaponStats.GOLDEN_HALBERD.reach();
		}
		if (item == DIAMOND_HALBERD) {
			return ModWeaponStats.DIAMOND_HALBERD.reach();
		}
		if (item == NETHERITE_HALBERD) {
			return ModWeaponStats.NETHERITE_HALBERD.reach();
		}
		// Greatswords, battle axes, war hammers, maces and every item outside this mod end here
		// with no bonus, unless the first branch caught them. For example, a diamond greatsword
		// stack returns 0.0F when GreatswordItem is not a MiningWeaponItem.
		return 0.0F;
	}

	/**
	 * Durability becomes the item's max damage. Unlike settings(), this path never marks the
	 * netherite tier fireproof; the halberd, battle axe, war hammer and mace factories below build
	 * their settings the same way.
	 */
	private static class_1792 spear(String id, ModWeaponStats.WeaponStats stats) {
		return register(id, new SpearItem(
			stats.tier().material(),
			stats,
			new FabricItemSettings().maxDamage(stats.durability())
		));
	}

	private static class_1792 halberd(String id, ModWeaponStats.WeaponStats stats) {
		return register(id, new HalberdItem(
			stats.tier().material(),
			stats,
			new FabricItemSettings().maxDamage(stats.durability())
		));
	}

	private static class_1792 battleAxe(String id, ModWeaponStats.WeaponStats stats) {
		return register(id, new BattleaxeItem(
			stats.tier().material(),
			stats,
			new FabricItemSettings().maxDamage(stats.durability())
		));
	}

	private static class_1792 warHammer(String id, ModWeaponStats.WeaponStats stats) {
		return register(id, new WarhammerItem(
			stats.tier().material(),
			stats,
			new FabricItemSettings().maxDamage(stats.durability())
		));
	}

	private static class_1792 mace(String id, ModWeaponStats.WeaponStats stats) {
		return register(id, new MaceItem(
			stats.tier().material(),
			stats,
			new FabricItemSettings().maxDamage(stats.durability())
		));
	}

	/**
	 * Tests membership by identity in GREATSWORDS, so only the seven greatsword instances
	 * registered here match.
	 */
	public static boolean isGreatsword(class_1799 stack) {
		return contains(GREATSWORDS, stack.method_7909());
	}

	/**
	 * Same identity test against the seven GREATAXES.
	 */
	public static boolean isGreataxe(class_1799 stack) {
		return contains(GREATAXES, stack.method_7909());
	}

	/**
	 * Unlike the five factories above, greatswords and greataxes take their settings from
	 * settings(), which adds fireproofing for the netherite tier.
	 */
	private static class_1792 greatsword(String id, ModWeaponStats.WeaponStats stats) {
		return register(id, new GreatswordItem(
			stats.tier().material(),
			stats,
			settings(stats)
		));
	}

	private static class_1792 greataxe(String id, ModWeaponStats.WeaponStats stats) {
		return register(id, new GreataxeItem(
			stats.tier().material(),
			stats,
			settings(stats)
		));
	}

	/**
	 * Builds item settings with durability as max damage and sets fireproof only for
	 * Tier.NETHERITE. For example, NETHERITE_GREATSWORD gets both, while DIAMOND_GREATSWORD gets
	 * only max damage.
	 */
	private static FabricItemSettings settings(ModWeaponStats.WeaponStats stats) {
		FabricItemSettings settings = new FabricItemSettings().maxDamage(stats.durability());
		// Compares the enum constant by reference, which is exact for enums.
		if (stats.tier() == ModWeaponStats.Tier.NETHERITE) {
			settings.fireproof();
		}
		return settings;
	}

	/**
	 * Linear scan using ==, so a null item or an item that only looks equal returns false. The
	 * arrays hold at most seven entries, so the cost is negligible.
	 */
	private static boolean contains(class_1792[] items, class_1792 item) {
		for (class_1792 candidate : items) {
			if (candidate == item) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Namespaces the id under MirotorArmory.MOD_ID, so "iron_spear" becomes MOD_ID:iron_spear in
	 * the registry named by class_7923.field_41178. The factories store whatever this call returns
	 * in the public fields.
	 */
	private static class_1792 register(String id, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, new class_2960(MirotorArmory.MOD_ID, id), item);
	}
}
