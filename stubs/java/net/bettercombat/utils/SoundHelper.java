// Stand-in for Better Combat's SoundHelper: plays a weapon sound in the world at the entity.
package net.bettercombat.utils;

import java.util.concurrent.ThreadLocalRandom;
import net.bettercombat.api.WeaponAttributes;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public final class SoundHelper {
    private SoundHelper() {
    }

    public static void playSound(class_3218 world, class_1297 entity, WeaponAttributes.Sound sound) {
        if (sound == null) {
            return;
        }
        float pitch = sound.pitch();
        if (sound.randomness() > 0.0F) {
            // This stub's Sound fixes randomness at 0, so this branch never runs and pitch stays
            // 1.
            pitch += (float) ThreadLocalRandom.current().nextDouble(-sound.randomness(), sound.randomness());
        }
        world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                new class_3414(new class_2960(sound.id())), class_3419.field_15248, sound.volume(), pitch);
    }
}
