// Stand-in for Minecraft's ClientPlayNetworkHandler (net.minecraft.client.network.ClientPlayNetworkHandler): a parameter type only.
package net.minecraft;

public class class_634 {
}
