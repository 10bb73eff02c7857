// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType): a factory, a spawn group and dimensions.
package net.minecraft;

public class class_1299<T extends class_1297> {
    // Players are built by their own constructors, so this type's factory is never used.
    public static final class_1299<class_1657> PLAYER = class_2378.method_10230(class_7923.field_41177, new class_2960("player"),
            new class_1299<>((type, world) -> null, class_1311.field_17715, new class_4048(0.6F, 1.8F, false)));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    public class_1311 getSpawnGroup() {
        return spawnGroup;
    }

    public class_4048 getDimensions() {
        return dimensions;
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
