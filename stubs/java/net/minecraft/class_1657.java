// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity): inventory, abilities, cooldowns, stats.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();
    private class_1306 mainArm = class_1306.field_6183;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    @Override
    protected float getEyeHeight() {
        // A fixed 1.62 in this stub; the game lowers the eye height when the player sneaks, swims
        // or sleeps.
        return 1.62F;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.getMainHandStack() : inventory.offHand;
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            inventory.main[inventory.field_7545] = stack;
        } else {
            inventory.offHand = stack;
        }
    }

    // A teammate may be hurt only when the team allows friendly fire.
    public boolean method_7256(class_1657 other) {
        return !method_5722(other) || teamFriendlyFire;
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    @Override
    public class_1306 method_6068() {
        return mainArm;
    }

    public void setMainArm(class_1306 arm) {
        mainArm = arm;
    }

    // The living tick, then the inventory tick: every stack hears whether its slot is the selected one.
    @Override
    public void method_5773() {
        // Unlike the game's player tick, this never updates the item cooldown manager and ticks no
        // armor slots.
        super.method_5773();
        for (int slot = 0; slot < inventory.main.length; slot++) {
            class_1799 stack = inventory.main[slot];
            if (!stack.method_7960()) {
                stack.method_7909().method_7888(stack, method_37908(), this, slot, slot == inventory.field_7545);
            }
        }
        if (!inventory.offHand.method_7960()) {
            inventory.offHand.method_7909().method_7888(inventory.offHand, method_37908(), this, 0, false);
        }
    }
}
