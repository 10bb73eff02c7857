// Stand-in for Minecraft's EntityAttributes (net.minecraft.entity.attribute.EntityAttributes): the attack attributes.
package net.minecraft;

public final class class_5134 {
    public static final class_1320 field_23721 = new class_1320("attribute.name.generic.attack_damage", 2.0);
    public static final class_1320 field_23722 = new class_1320("attribute.name.generic.attack_knockback", 0.0);
    public static final class_1320 field_23723 = new class_1320("attribute.name.generic.attack_speed", 4.0);

    private class_5134() {
    }
}
