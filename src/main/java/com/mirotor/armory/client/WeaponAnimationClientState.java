/*
 * Tracks client-side weapon animations per entity id, with start times read from the client
 * world's time. play records an animation, and get first derives one from the player's current
 * item use before falling back to the recorded entry. Finished entries are dropped lazily in get
 * and swept in bulk by tick. When no world is loaded, now() returns 0, so times recorded then are
 * measured from zero.
 */
package com.mirotor.armory.client;

import com.mirotor.armory.animation.WeaponAnimationDefinition;
import com.mirotor.armory.animation.WeaponAnimationDefinitions;
import com.mirotor.armory.animation.WeaponAnimationHelper;
import com.mirotor.armory.animation.WeaponAnimationType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class WeaponAnimationClientState {
    /**
     * Keyed by entity id; a later play for the same id replaces the earlier entry and restarts its
     * timer.
     */
    private static final Map<Integer, ActiveAnimation> ACTIVE_ANIMATIONS = new HashMap<>();

    private WeaponAnimationClientState() {
    }

    public static void play(int entityId, WeaponAnimationType type) {
        ACTIVE_ANIMATIONS.put(entityId, new ActiveAnimation(type, now()));
    }

    public static ActiveAnimation get(class_1657 player) {
        ActiveAnimation useAnimation = activeUseAnimation(player);
        if (useAnimation != null) {
            return useAnimation;
        }

        // The entry is removed once it is finished, so stale animations disappear even if tick is
        // not called.
        ActiveAnimation animation = ACTIVE_ANIMATIONS.get(player.method_5628());
        if (animation == null || animation.isFinished(now())) {
            ACTIVE_ANIMATIONS.remove(player.method_5628());
            return null;
        }

        return animation;
    }

    public static void tick() {
        long now = now();
        Iterator<Map.Entry<Integer, ActiveAnimation>> iterator = ACTIVE_ANIMATIONS.entrySet().iterator();
        while (iterator.hasNext()) {
            ActiveAnimation animation = iterator.next().getValue();
            if (animation.isFinished(now)) {
                iterator.remove();
            }
        }
    }

    private static ActiveAnimation activeUseAnimation(class_1657 player) {
        if (!player.method_6115()) {
            return null;
        }

        class_1799 stack = player.method_6030();
        WeaponAnimationType type = null;
        // Only war hammers yield a use-driven animation; any other item in use falls through to
        // the recorded entry.
        if (WeaponAnimationHelper.isWarHammer(stack.method_7909())) {
            type = WeaponAnimationType.WAR_HAMMER_SLAM_CHARGE;
        }

        if (type == null) {
            return null;
        }

        // The start time is back-dated by player.method_6048(), so progress equals that value over
        // totalDuration. For example, a value of 10 with a duration of 20 gives a progress of 0.5.
        return new ActiveAnimation(type, now() - player.method_6048());
    }

    private static long now() {
        class_310 client = class_310.method_1551();
        // Returns 0 when there is no client world, so the clock does not move while no world is
        // loaded.
        return client.field_1687 == null ? 0L : client.field_1687.method_8510();
    }

    @Environment(EnvType.CLIENT)
    public record ActiveAnimation(WeaponAnimationType type, long startedAt) {
        public WeaponAnimationDefinition definition() {
            return WeaponAnimationDefinitions.get(this.type);
        }

        public float progress(long now) {
            return this.definition().progress(this.startedAt, now);
        }

        public boolean isFinished(long now) {
            // Uses strict >, so the animation still counts as active at exactly totalDuration
            // elapsed. With startedAt 100 and a duration of 20, it is active at 120 and finished
            // at 121.
            return now - this.startedAt > this.definition().totalDuration();
        }
    }
}
