// Stand-in for Minecraft's SoundEvents (net.minecraft.sound.SoundEvents): the sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15001 = new class_3414(new class_2960("item.trident.throw"));
    public static final class_3414 field_15213 = new class_3414(new class_2960("item.trident.hit"));
    public static final class_3414 field_14706 = new class_3414(new class_2960("entity.player.attack.sweep"));
    public static final class_3414 field_14833 = new class_3414(new class_2960("block.anvil.land"));

    private class_3417() {
    }
}
