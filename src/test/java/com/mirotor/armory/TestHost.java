package com.mirotor.armory;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * One single-player session as the stand-in host runs it: an integrated server with a player on
 * stone, and the client holding its own copy of that player. The loader has already run the
 * mod's entrypoints with the mixins applied.
 */
public final class TestHost {
    public static final class_2680 STONE = new class_2680("stone", 1.5F, true);

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.world;
    public final class_3222 player = new class_3222(world);
    public final class_310 client = class_310.method_1551();
    public final class_638 clientWorld = new class_638();
    public final class_746 clientPlayer = new class_746(clientWorld);

    public TestHost() {
        world.method_8649(player);
        player.setOnGround(true);
        floor(world, 0);
        clientPlayer.method_5838(player.method_5628());
        clientPlayer.method_5826(player.method_5667());
        clientWorld.method_8649(clientPlayer);
        client.field_1687 = clientWorld;
        client.field_1724 = clientPlayer;
    }

    /** A stone floor under a 21 x 21 area around the origin, its top at y. */
    public static void floor(class_1937 world, int y) {
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                world.setBlockState(new class_2338(x, y - 1, z), STONE);
            }
        }
    }

    public class_1799 hold(class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.setStackInHand(class_1268.field_5808, stack);
        return stack;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /** A plain living target standing at (x, 0, z) in the server world. */
    public class_1309 target(double x, double z) {
        class_1309 target = new class_1309(class_1299.PLAYER, world) {
            @Override
            public class_1306 method_6068() {
                return class_1306.field_6183;
            }
        };
        target.method_5814(x, 0.0, z);
        world.method_8649(target);
        return target;
    }
}
