// Stand-in for Minecraft's MinecraftClient (net.minecraft.client.MinecraftClient): singleton with a player and a world.
package net.minecraft;

import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;

    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    // The stand-in has one thread, so a task runs at once.
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public void method_1574() {
        if (field_1687 != null) {
            field_1687.tickEntities();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
