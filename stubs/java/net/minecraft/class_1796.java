// Stand-in for Minecraft's ItemCooldownManager (net.minecraft.entity.player.ItemCooldownManager): cooldowns counted in updates.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) {
        return getRemaining(item) > 0;
    }

    public int getRemaining(class_1792 item) {
        return Math.max(0, ends.getOrDefault(item, tick) - tick);
    }

    public void method_7906(class_1792 item, int duration) {
        ends.put(item, tick + duration);
    }

    public void update() {
        tick++;
        ends.values().removeIf(end -> end <= tick);
    }
}
