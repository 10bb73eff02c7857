// Stand-in for Minecraft's ParticleType (net.minecraft.particle.ParticleType): known by its name.
package net.minecraft;

public class class_2396<T extends class_2394> {
    public final String name;

    public class_2396(String name) {
        this.name = name;
    }
}
