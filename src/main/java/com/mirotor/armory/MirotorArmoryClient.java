/*
 * Client-side setup, done once at client start. It registers renderers for the thrown spear entity
 * and for spear items, a per-tick update of animation state and tooltip formatting. It also adds
 * two packet receivers that start weapon animations on entities in the client world, and a
 * "throwing" model predicate for each spear. Each receiver reads every packet field on the network
 * thread, in the order the server wrote them. It then hands the work to the client thread through
 * client.execute, where the world and its entities can be read.
 */
package com.mirotor.armory;

import com.mirotor.armory.animation.WeaponAnimationType;
import com.mirotor.armory.client.WeaponAnimationClientState;
import com.mirotor.armory.client.WeaponTooltipFormatter;
import com.mirotor.armory.entity.ModEntities;
import com.mirotor.armory.entity.SpearBuiltinItemRenderer;
import com.mirotor.armory.entity.SpearProjectileEntityRenderer;
import com.mirotor.armory.item.ModItems;
import com.mirotor.armory.network.WeaponAnimationNetworking;

import net.bettercombat.client.animation.PlayerAttackAnimatable;
import net.bettercombat.logic.AnimatedHand;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

@Environment(EnvType.CLIENT)
public class MirotorArmoryClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.SPEAR_PROJECTILE, SpearProjectileEntityRenderer::new);

        // One renderer instance is shared by every spear item.
        SpearBuiltinItemRenderer spearRenderer = new SpearBuiltinItemRenderer();
        for (var spear : ModItems.SPEARS) {
            BuiltinItemRendererRegistry.INSTANCE.register(spear, spearRenderer);
        }

        // Animation state advances once per client tick, after the tick's own work.
        ClientTickEvents.END_CLIENT_TICK.register(client -> WeaponAnimationClientState.tick());
        WeaponTooltipFormatter.register();

        ClientPlayNetworking.registerGlobalReceiver(WeaponAnimationNetworking.PLAY_ANIMATION, (client, handler, buf, responseSender) -> {
            // All fields are read here, before scheduling, because the buffer must not be read
            // from the task queued on the client thread.
            int entityId = buf.method_10816();
            // The animation id is read as a string of at most 64 characters and mapped through
            // WeaponAnimationType.byId.
            WeaponAnimationType animationType = WeaponAnimationType.byId(buf.method_10800(64));
            client.execute(() -> {
                // Dropped like the receiver below: with no world loaded or for an unknown entity.
                if (client.field_1687 != null && client.field_1687.method_8469(entityId) != null) {
                    WeaponAnimationClientState.play(entityId, animationType);
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(WeaponAnimationNetworking.PLAY_BETTER_COMBAT_ANIMATION, (client, handler, buf, responseSender) -> {
            // The field order must match what the server writes: entity id, animation id of at
            // most 128 characters, hand enum, duration, then upswing, both in seconds.
            int entityId = buf.method_10816();
            String animationId = buf.method_10800(128);
            AnimatedHand animatedHand = buf.method_10818(AnimatedHand.class);
            float durationSeconds = buf.readFloat();
            float upswingSeconds = buf.readFloat();
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }

                class_1297 target = client.field_1687.method_8469(entityId);
                // Only entities that implement PlayerAttackAnimatable can play the attack; any
                // other entity id is ignored without error.
                if (target instanceof PlayerAttackAnimatable animatable) {
                    animatable.playAttackAnimation(animationId, animatedHand, durationSeconds, upswingSeconds);
                }
            });
        });

        for (var spear : ModItems.SPEARS) {
            // Yields 1.0 only while the holder is using an item and that item is this exact stack
            // instance (compared with ==). A second spear in the other hand therefore stays at
            // 0.0, and a null entity also gives 0.0.
            class_5272.method_27879(spear, new class_2960("throwing"), (stack, world, entity, seed) ->
                    entity != null && entity.method_6115() && entity.method_6030() == stack ? 1.0F : 0.0F
            );
        }
    }
}
