// Stand-in for Minecraft's ModelPredicateProviderRegistry (net.minecraft.client.item.ModelPredicateProviderRegistry): providers kept per item and id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_1800>> PROVIDERS = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        PROVIDERS.computeIfAbsent(item, key -> new HashMap<>()).put(id, provider);
    }

    /**
     * Only per-item providers are checked here. Minecraft first checks the damage predicates and
     * the global providers.
     */
    public static class_1800 method_27878(class_1792 item, class_2960 id) {
        Map<class_2960, class_1800> providers = PROVIDERS.get(item);
        return providers == null ? null : providers.get(id);
    }
}
