// Stand-in for Minecraft's ItemGroup (net.minecraft.item.ItemGroup): only its Entries type is used.
package net.minecraft;

public class class_1761 {
    public interface class_7704 {
        void method_45417(class_1799 stack, class_7705 visibility);

        default void method_45421(class_1935 item) {
            method_45417(new class_1799(item), class_7705.PARENT_AND_SEARCH_TABS);
        }
    }

    // Stand-in for ItemGroup.StackVisibility; only the default kind is used.
    public enum class_7705 {
        PARENT_AND_SEARCH_TABS
    }
}
