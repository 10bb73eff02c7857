// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack): item, count, damage and enchantments.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class class_1799 {
    // The empty stack's item; the stand-in registers no air item.
    private static final class_1792 AIR = new class_1792(new class_1792.class_1793());
    public static final class_1799 field_8037 = new class_1799(AIR, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? AIR : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? AIR : item;
    }

    public boolean method_7960() {
        return item == AIR || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int getCount() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item.method_7841();
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, damage);
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    // Wear as the game applies it: server side only, never for creative players; at max damage the stack breaks.
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // Spends the full amount: the game's Unbreaking roll and its broken-item statistic are not
        // applied here.
        if (amount <= 0 || method_7936() <= 0 || entity.method_37908().field_9236
                || entity instanceof class_1657 player && player.method_31549().field_7477) {
            return;
        }
        method_7974(damage + amount);
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    public void method_7930(class_1937 world, class_1309 user, int remainingUseTicks) {
        method_7909().method_7840(this, world, user, remainingUseTicks);
    }

    public void addEnchantment(class_1887 enchantment, int level) {
        // Replaces a level already held; the game appends another enchantment entry instead.
        enchantments.put(enchantment, level);
    }

    public Map<class_1887, Integer> getEnchantments() {
        return Collections.unmodifiableMap(enchantments);
    }

    public boolean method_7958() {
        return !enchantments.isEmpty();
    }

    public class_2487 method_7953(class_2487 nbt) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        nbt.putString("id", id == null ? "minecraft:air" : id.toString());
        // Count is an int, and Damage and an id-keyed Enchantments compound sit at the top level;
        // the game writes Count as a byte and keeps both in the stack's tag, enchantments as a
        // list.
        nbt.putInt("Count", count);
        nbt.putInt("Damage", damage);
        class_2487 list = new class_2487();
        enchantments.forEach((enchantment, level) -> list.putInt(String.valueOf(class_1893.getId(enchantment)), level));
        nbt.method_10566("Enchantments", list);
        return nbt;
    }

    public static class_1799 method_7915(class_2487 nbt) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(nbt.getString("id")));
        if (item == null) {
            return field_8037;
        }
        class_1799 stack = new class_1799(item, nbt.getInt("Count"));
        stack.method_7974(nbt.getInt("Damage"));
        class_2487 list = nbt.method_10562("Enchantments");
        for (String key : list.getKeys()) {
            class_1887 enchantment = class_1893.ALL.get(new class_2960(key));
            if (enchantment != null) {
                stack.addEnchantment(enchantment, list.getInt(key));
            }
        }
        return stack;
    }

    public static boolean method_7984(class_1799 left, class_1799 right) {
        return left.method_31574(right.method_7909());
    }

    @Override
    public String toString() {
        return getCount() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
