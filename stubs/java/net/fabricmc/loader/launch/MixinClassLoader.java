// Stand-in for Fabric Loader: its class loader, child-first for the game, the mod and the test classes, through Mixin's transformer.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private static final String[] CHILD = {"net.minecraft.", "net.fabricmc.fabric.", "net.bettercombat.", "com.mirotor."};
    // Shared with the parent so both sides see one copy: the loader itself, Fabric's API types, libraries, the JDK.
    private static final String[] PARENT = {"net.fabricmc.loader.launch.", "net.fabricmc.api.", "java.", "javax.", "jdk.",
            "sun.", "org.spongepowered.", "org.objectweb.", "org.junit.", "org.opentest4j.", "org.apiguardian."};

    private final IMixinTransformer transformer;

    MixinClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("mixin", parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                URL url = childUrl(name);
                type = url == null ? getParent().loadClass(name) : define(name, url);
            }
            if (resolve) {
                resolveClass(type);
            }
            return type;
        }
    }

    /** The class file's URL when the class is loaded here: the listed packages, and any class in a
     *  class-path directory (the project's compiled classes and tests) outside the shared packages. */
    private URL childUrl(String name) {
        for (String prefix : PARENT) {
            if (name.startsWith(prefix)) {
                return null;
            }
        }
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null) {
            return null;
        }
        for (String prefix : CHILD) {
            if (name.startsWith(prefix)) {
                return url;
            }
        }
        return "file".equals(url.getProtocol()) ? url : null;
    }

    private Class<?> define(String name, URL url) throws ClassNotFoundException {
        byte[] bytes;
        try (InputStream in = url.openStream()) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        bytes = transformer.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }
}
