// Stand-in for Minecraft's TooltipContext (net.minecraft.client.item.TooltipContext): a parameter type only.
package net.minecraft;

public interface class_1836 {
}
