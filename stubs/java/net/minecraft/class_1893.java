// Stand-in for Minecraft's Enchantments (net.minecraft.enchantment.Enchantments): the registered enchantments by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1893 {
    /**
     * Holds only the thirteen enchantments registered below, in registration order; Minecraft
     * registers many more through its enchantment registry.
     */
    public static final Map<class_2960, class_1887> ALL = new LinkedHashMap<>();

    public static final class_1887 SHARPNESS = register("sharpness", class_1887.Target.WEAPON);
    public static final class_1887 field_9121 = register("knockback", class_1887.Target.WEAPON);
    public static final class_1887 field_9124 = register("fire_aspect", class_1887.Target.WEAPON);
    public static final class_1887 field_9110 = register("looting", class_1887.Target.WEAPON);
    public static final class_1887 field_9115 = register("sweeping", class_1887.Target.WEAPON);
    public static final class_1887 field_9131 = register("efficiency", class_1887.Target.DIGGER);
    public static final class_1887 field_9099 = register("silk_touch", class_1887.Target.DIGGER);
    public static final class_1887 UNBREAKING = register("unbreaking", class_1887.Target.BREAKABLE);
    public static final class_1887 field_9130 = register("fortune", class_1887.Target.DIGGER);
    public static final class_1887 field_9120 = register("loyalty", class_1887.Target.TRIDENT);
    public static final class_1887 field_9106 = register("impaling", class_1887.Target.TRIDENT);
    public static final class_1887 field_9104 = register("riptide", class_1887.Target.TRIDENT);
    public static final class_1887 field_9117 = register("channeling", class_1887.Target.TRIDENT);

    private class_1893() {
    }

    public static class_2960 getId(class_1887 enchantment) {
        return ALL.entrySet().stream().filter(e -> e.getValue() == enchantment).findFirst().map(Map.Entry::getKey).orElse(null);
    }

    private static class_1887 register(String id, class_1887.Target target) {
        class_1887 enchantment = new class_1887(target);
        ALL.put(new class_2960(id), enchantment);
        return enchantment;
    }
}
