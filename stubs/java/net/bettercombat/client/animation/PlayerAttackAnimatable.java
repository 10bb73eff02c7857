// Stand-in for Better Combat's PlayerAttackAnimatable (the client player stand-in implements it).
package net.bettercombat.client.animation;

import net.bettercombat.logic.AnimatedHand;

public interface PlayerAttackAnimatable {
    void playAttackAnimation(String name, AnimatedHand hand, float length, float upswing);

    void updateAnimationsOnTick();

    void stopAttackAnimation(float length);
}
