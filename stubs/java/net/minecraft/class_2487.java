// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound): named values, with plain typed accessors.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public class_2520 method_10566(String key, class_2520 element) {
        // Values written by putString, putInt, putDouble or putBoolean are stored raw, so
        // replacing one returns null here, where Minecraft returns the old element.
        return entries.put(key, element) instanceof class_2520 old ? old : null;
    }

    public Set<String> getKeys() {
        return entries.keySet();
    }

    public void putString(String key, String value) {
        entries.put(key, value);
    }

    public String getString(String key) {
        return entries.get(key) instanceof String value ? value : "";
    }

    public void putInt(String key, int value) {
        entries.put(key, value);
    }

    public int getInt(String key) {
        return entries.get(key) instanceof Number value ? value.intValue() : 0;
    }

    public void putDouble(String key, double value) {
        entries.put(key, value);
    }

    public double getDouble(String key) {
        return entries.get(key) instanceof Number value ? value.doubleValue() : 0.0;
    }

    public void putBoolean(String key, boolean value) {
        entries.put(key, value);
    }

    public boolean getBoolean(String key) {
        return entries.get(key) instanceof Boolean value && value;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
