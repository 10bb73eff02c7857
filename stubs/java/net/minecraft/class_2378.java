// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry): ids and values both ways.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    // Stand-in for the mutable registry's add; throws on a taken id or a value registered twice.
    void add(class_2960 id, T entry);

    class_2960 method_10221(T value);

    T method_10223(class_2960 id);

    Set<class_2960> method_10235();
}
