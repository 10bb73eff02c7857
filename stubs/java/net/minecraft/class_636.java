// Stand-in for Minecraft's ClientPlayerInteractionManager (net.minecraft.client.network.ClientPlayerInteractionManager): reach only.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    public float method_2904() {
        class_746 player = client.field_1724;
        // Creative from player abilities, not game mode.
        return player != null && player.method_31549().field_7477 ? 5.0F : 4.5F;
    }
}
