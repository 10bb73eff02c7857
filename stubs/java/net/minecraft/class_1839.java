// Stand-in for Minecraft's UseAction (net.minecraft.util.UseAction).
package net.minecraft;

public enum class_1839 {
    NONE,
    field_8953
}
