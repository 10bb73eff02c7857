// Stand-in for Minecraft's HeldItemRenderer (net.minecraft.client.render.item.HeldItemRenderer): main-hand item and its equip progress.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;

public class class_759 {
    private final class_310 field_4050;
    private class_1799 field_4047 = class_1799.field_8037;
    private float field_4043;
    private float field_4053;

    public class_759(class_310 client) {
        this.field_4050 = client;
    }

    // Stand-in entry (vanilla's renderItem): the main hand at the equip progress between the last two updates.
    public void renderItem(float tickDelta, class_4587 matrices, class_4597 vertexConsumers, class_746 player, int light) {
        float equip = 1.0F - (field_4053 + (field_4043 - field_4053) * tickDelta);
        method_3228(player, tickDelta, player.method_36455(), class_1268.field_5808, player.method_6055(tickDelta),
                field_4047, equip, matrices, vertexConsumers, light);
    }

    // Only builtin renderers draw here; the stand-in has no baked item models. equipProgress 0 is fully raised.
    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
            class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (item.method_7960()) {
            return;
        }
        boolean right = (hand == class_1268.field_5808) == (player.method_6068() == class_1306.field_6183);
        BuiltinItemRendererRegistry.DynamicItemRenderer renderer = BuiltinItemRendererRegistry.INSTANCE.get(item.method_7909());
        matrices.method_22903();
        matrices.method_46416(right ? 0.5F : -0.5F, -0.5F - equipProgress * 0.6F, -0.7F);
        if (renderer != null) {
            renderer.render(item, right ? class_811.field_4322 : class_811.field_4321, matrices, vertexConsumers, light, class_4608.field_21444);
        }
        matrices.method_22909();
    }

    // Progress rises toward 1 while the held stack is the one shown, else falls to 0, where the new stack is taken.
    public void method_3220() {
        field_4053 = field_4043;
        class_746 player = field_4050.field_1724;
        if (player == null) {
            return;
        }
        class_1799 held = player.method_6047();
        float target = held == field_4047 ? 1.0F : 0.0F;
        field_4043 += Math.max(-0.4F, Math.min(0.4F, target - field_4043));
        if (field_4043 <= 0.0F) {
            field_4047 = held;
        }
    }
}
