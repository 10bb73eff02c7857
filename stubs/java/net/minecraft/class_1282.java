// Stand-in for Minecraft's DamageSource (net.minecraft.entity.damage.DamageSource): a kind, the direct source and the attacker.
package net.minecraft;

public record class_1282(String name, class_1297 source, class_1297 attacker) {
}
