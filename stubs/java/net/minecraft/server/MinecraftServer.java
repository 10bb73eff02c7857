// Stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer): one world, ticked on demand.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    private final class_3324 playerManager = new class_3324(this);

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * Only ticks this one world's entities and its players' update calls; the real server tick
     * also handles every world and network connections.
     */
    public void tick() {
        world.tickEntities();
        for (class_3222 player : world.method_18456()) {
            player.method_7357().update();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
