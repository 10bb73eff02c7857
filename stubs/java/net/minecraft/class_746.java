// Stand-in for Minecraft's ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity): keeps the last attack animation played.
package net.minecraft;

import net.bettercombat.client.animation.PlayerAttackAnimatable;
import net.bettercombat.logic.AnimatedHand;

public class class_746 extends class_742 implements PlayerAttackAnimatable {
    public String lastAttackAnimation;
    public AnimatedHand lastAttackHand;
    public float lastAttackLength;
    public float lastAttackUpswing;

    public class_746(class_638 world) {
        super(world);
    }

    @Override
    public void playAttackAnimation(String name, AnimatedHand hand, float length, float upswing) {
        lastAttackAnimation = name;
        lastAttackHand = hand;
        lastAttackLength = length;
        lastAttackUpswing = upswing;
    }

    // The stand-in plays no animation frames, so a tick has nothing to advance.
    @Override
    public void updateAnimationsOnTick() {
    }

    @Override
    public void stopAttackAnimation(float length) {
        lastAttackAnimation = null;
        lastAttackHand = null;
    }
}
