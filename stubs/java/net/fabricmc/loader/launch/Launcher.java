// Stand-in for Fabric Loader: reads fabric.mod.json, starts Mixin and runs the mod and game through a MixinClassLoader.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

public final class Launcher {
    public static final String GAME_MAIN = "net.minecraft.client.main.Main";
    private static MixinClassLoader loader;

    private Launcher() {
    }

    public static void main(String[] args) throws Throwable {
        ClassLoader classLoader = boot();
        Thread.currentThread().setContextClassLoader(classLoader);
        String mainClass = args.length > 0 ? args[0] : GAME_MAIN;
        String[] rest = args.length > 0 ? Arrays.copyOfRange(args, 1, args.length) : args;
        try {
            Class.forName(mainClass, true, classLoader).getMethod("main", String[].class).invoke(null, (Object) rest);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Sets up Mixin and the loader once, calling the entrypoints; later calls return the same loader. */
    public static synchronized ClassLoader boot() {
        if (loader != null) {
            return loader;
        }
        ClassLoader parent = Launcher.class.getClassLoader();
        JsonObject mod;
        try (InputStream in = parent.getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the class path");
            }
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }

        MixinBootstrap.init();
        if (mod.has("mixins")) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        // Mixin applies nothing while it stays in PREINIT.
        MixinService.Agent.phases.accept(MixinEnvironment.Phase.DEFAULT);
        MixinService service = (MixinService) org.spongepowered.asm.service.MixinService.getService();
        loader = new MixinClassLoader(parent, service.internal(IMixinTransformerFactory.class).createTransformer());
        MixinService.loader = loader;

        // All entrypoints run here, before the game's main method is invoked, whereas Fabric
        // Loader calls them from inside the game's start-up; main ones run before client ones in
        // both.
        JsonObject entrypoints = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
        for (Object entry : instances(entrypoints, "main")) {
            ((ModInitializer) entry).onInitialize();
        }
        for (Object entry : instances(entrypoints, "client")) {
            ((ClientModInitializer) entry).onInitializeClient();
        }
        return loader;
    }

    private static java.util.List<Object> instances(JsonObject entrypoints, String key) {
        java.util.List<Object> result = new java.util.ArrayList<>();
        if (!entrypoints.has(key)) {
            return result;
        }
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            try {
                // Each entry must be a plain class name with a no-argument constructor; Fabric
                // Loader also accepts objects naming a language adapter, and static members
                // written as Class::member.
                result.add(Class.forName(name.getAsString(), true, loader).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create entrypoint " + name.getAsString(), e);
            }
        }
        return result;
    }
}
