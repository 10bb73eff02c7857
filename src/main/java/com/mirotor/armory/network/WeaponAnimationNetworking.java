package com.mirotor.armory.network;

import com.mirotor.armory.MirotorArmory;
import com.mirotor.armory.animation.WeaponAnimationType;

import net.bettercombat.logic.AnimatedHand;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import java.util.function.Supplier;

/**
 * Server-to-client animation packets. Each write order matches the receiver in MirotorArmoryClient.
 */
public final class WeaponAnimationNetworking {
    public static final class_2960 PLAY_ANIMATION = new class_2960(MirotorArmory.MOD_ID, "play_animation");
    public static final class_2960 PLAY_BETTER_COMBAT_ANIMATION = new class_2960(MirotorArmory.MOD_ID, "play_better_combat_animation");

    private WeaponAnimationNetworking() {
    }

    public static void sendToTracking(class_3222 player, WeaponAnimationType type) {
        send(player, PLAY_ANIMATION, () -> {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10804(player.method_5628());
            buf.method_10814(type.id());
            return buf;
        });
    }

    public static void sendBetterCombatAnimationToTracking(class_3222 player, String animationId, AnimatedHand hand, float length, float upswing) {
        send(player, PLAY_BETTER_COMBAT_ANIMATION, () -> {
            class_2540 buf = PacketByteBufs.create();
            buf.method_10804(player.method_5628());
            buf.method_10814(animationId);
            buf.method_10817(hand);
            buf.writeFloat(length);
            buf.writeFloat(upswing);
            return buf;
        });
    }

    // A buffer is read once, so every receiver gets its own. The player is included: thrust and
    // slam run on the server only, so the user's own client learns of them this way alone.
    private static void send(class_3222 player, class_2960 id, Supplier<class_2540> packet) {
        for (class_3222 tracking : PlayerLookup.tracking(player)) {
            ServerPlayNetworking.send(tracking, id, packet.get());
        }
        ServerPlayNetworking.send(player, id, packet.get());
    }
}
