// Stand-in for Minecraft's ServerWorld (net.minecraft.server.world.ServerWorld): the server's world; particles are recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;
    public final List<SpawnedParticles> particles = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public record SpawnedParticles(class_2394 particle, double x, double y, double z, int count, double dx, double dy,
                                   double dz, double speed) {
    }

    @Override
    public List<class_3222> method_18456() {
        return getEntities().stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    // Returns how many players the particles reach.
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SpawnedParticles(particle, x, y, z, count, dx, dy, dz, speed));
        // Counts every player in the world regardless of distance; Minecraft counts only players
        // within range of the particles.
        return method_18456().size();
    }
}
