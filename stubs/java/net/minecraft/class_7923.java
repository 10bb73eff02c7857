// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries): the item and entity type registries.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new Simple<>();
    public static final class_7922<class_1299<?>> field_41177 = new Simple<>();

    private class_7923() {
    }

    private static final class Simple<T> implements class_7922<T> {
        private final Map<class_2960, T> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> ids = new LinkedHashMap<>();

        @Override
        public void add(class_2960 id, T entry) {
            if (byId.containsKey(id) || ids.containsKey(entry)) {
                throw new IllegalStateException("Already registered: " + id);
            }
            byId.put(id, entry);
            ids.put(entry, id);
        }

        /**
         * Unknown values and ids give null here. Minecraft's defaulted registries answer with
         * their default id or default entry instead.
         */
        @Override
        public class_2960 method_10221(T value) {
            return ids.get(value);
        }

        @Override
        public T method_10223(class_2960 id) {
            return byId.get(id);
        }

        @Override
        public Set<class_2960> method_10235() {
            return Collections.unmodifiableSet(byId.keySet());
        }
    }
}
