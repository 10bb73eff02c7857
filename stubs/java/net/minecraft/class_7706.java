// Stand-in for Minecraft's ItemGroups (net.minecraft.item.ItemGroups): the combat tab's key.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40202 =
            new class_5321<>(new class_2960("item_group"), new class_2960("combat"));

    private class_7706() {
    }
}
