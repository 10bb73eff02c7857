// Stand-in for Minecraft's PlayerManager (net.minecraft.server.PlayerManager): finds the server's players.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public class_3222 method_14602(java.util.UUID uuid) {
        // Searches one world only, not every dimension.
        return server.world.method_18456().stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
