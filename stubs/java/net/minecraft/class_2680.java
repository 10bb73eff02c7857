// Stand-in for Minecraft's BlockState (net.minecraft.block.BlockState): a named block with a hardness and solidity.
package net.minecraft;

public class class_2680 {
    public static final class_2680 AIR = new class_2680("air", 0.0F, false);

    public final String name;
    private final float hardness;
    private final boolean solid;

    public class_2680(String name, float hardness, boolean solid) {
        this.name = name;
        this.hardness = hardness;
        this.solid = solid;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return hardness;
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        // Fixed flag here; Minecraft tests the block's shape at the position.
        return solid;
    }

    @Override
    public String toString() {
        return name;
    }
}
