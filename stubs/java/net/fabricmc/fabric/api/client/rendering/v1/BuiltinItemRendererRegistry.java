// Stand-in for Fabric API's BuiltinItemRendererRegistry: renderers kept by item.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

public interface BuiltinItemRendererRegistry {
    Map<class_1935, DynamicItemRenderer> RENDERERS = new LinkedHashMap<>();
    BuiltinItemRendererRegistry INSTANCE = new BuiltinItemRendererRegistry() {
    };

    /**
     * Replaces an earlier renderer, where Fabric API throws for an item registered twice.
     */
    default void register(class_1935 item, DynamicItemRenderer renderer) {
        RENDERERS.put(item, renderer);
    }

    default DynamicItemRenderer get(class_1935 item) {
        return RENDERERS.get(item);
    }

    @FunctionalInterface
    interface DynamicItemRenderer {
        void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
    }
}
