// Stand-in for Minecraft's World (net.minecraft.world.World): time, entities, block states, damage sources, sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    private long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public record PlayedSound(class_1657 except, class_1297 entity, double x, double y, double z, class_3414 sound,
                              class_3419 category, float volume, float pitch) {
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public long method_8510() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    // One world tick: the clock advances, every entity ticks, and removed ones leave.
    public void tickEntities() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::isRemoved);
    }

    public boolean method_8649(class_1297 entity) {
        if (entity.method_37908() != this || entities.contains(entity)) {
            return false;
        }
        return entities.add(entity);
    }

    public List<class_1297> getEntities() {
        return Collections.unmodifiableList(entities);
    }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null);
    }

    public class_1297 getEntity(UUID uuid) {
        return entities.stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public List<? extends class_1657> method_18456() {
        return entities.stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.method_5829().intersects(box) && predicate.test(e)).toList();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Blocks live in one plain map with no chunks or height limit, so any position never set
        // reads as air.
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        if (state == class_2680.AIR) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Sounds are only appended to the sounds list here; Minecraft plays them or sends them to
        // nearby players.
        sounds.add(new PlayedSound(except, null, x, y, z, sound, category, volume, pitch));
    }

    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(except, entity, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch));
    }
}
