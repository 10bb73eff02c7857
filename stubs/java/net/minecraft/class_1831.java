// Stand-in for Minecraft's ToolItem (net.minecraft.item.ToolItem): an item made of a tool material.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;

public class class_1831 extends class_1792 {
    private final class_1832 material;

    public class_1831(class_1832 material, class_1792.class_1793 settings) {
        super(settings.maxDamageIfAbsent(material.method_8025()));
        this.material = material;
    }

    public class_1832 getMaterial() {
        return material;
    }

    // The main-hand damage and speed modifiers swords and mining tools give.
    static Multimap<class_1320, class_1322> mainHandModifiers(double damage, double speed) {
        // Swords get the same Tool modifier name here, where the game calls theirs Weapon modifier
        // and uses fixed UUIDs from Item.
        return ImmutableMultimap.of(
                class_5134.field_23721, new class_1322(UUID.nameUUIDFromBytes("tool_damage".getBytes()), "Tool modifier", damage, class_1322.class_1323.field_6328),
                class_5134.field_23723, new class_1322(UUID.nameUUIDFromBytes("tool_speed".getBytes()), "Tool modifier", speed, class_1322.class_1323.field_6328));
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return material.method_8023().method_8093(ingredient) || super.method_7878(stack, ingredient);
    }
}
