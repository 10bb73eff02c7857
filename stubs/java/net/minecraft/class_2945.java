// Stand-in for Minecraft's DataTracker (net.minecraft.entity.data.DataTracker): values per registered key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<Integer, Object> entries = new HashMap<>();

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        // The entity class is ignored and ids come from one global counter; Minecraft numbers ids
        // per entity class hierarchy.
        return new class_2940<>(NEXT_ID.getAndIncrement(), handler);
    }

    public <T> void method_12784(class_2940<T> key, T initialValue) {
        if (entries.containsKey(key.id())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.id());
        }
        entries.put(key.id(), initialValue);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) entries.get(checked(key));
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        entries.put(checked(key), value);
    }

    private int checked(class_2940<?> key) {
        if (!entries.containsKey(key.id())) {
            throw new IllegalArgumentException("Unregistered tracked data " + key.id());
        }
        return key.id();
    }
}
