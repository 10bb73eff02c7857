// Stand-in for Minecraft's Formatting (net.minecraft.util.Formatting).
package net.minecraft;

public enum class_124 {
    field_1080,
    field_1077
}
