// Stand-in for Minecraft's OverlayTexture (net.minecraft.client.render.OverlayTexture).
package net.minecraft;

public class class_4608 {
    // No hurt flash: u 0, v 10, packed as u | v << 16.
    public static final int field_21444 = 10 << 16;
}
