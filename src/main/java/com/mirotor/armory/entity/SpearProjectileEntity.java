/*
 * The thrown spear entity. It carries the spear item in synced entity data, saves and loads that
 * stack in NBT, and returns a one-count stack from it on pickup. Entity hits go through
 * method_7454, which damages a living target at most once per throw by remembering target UUIDs.
 * method_26958 adds a player-versus-player check before deferring to the parent.
 */
package com.mirotor.armory.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

public class SpearProjectileEntity extends class_1685 {
    private static final String SPEAR_STACK_KEY = "SpearStack";
    /**
     * Stored in the entity's data tracker so that renderers can read the stack through
     * getSpearStack; method_5693 must register it before any read or write.
     */
    private static final class_2940<class_1799> SPEAR_STACK =
            class_2945.method_12791(SpearProjectileEntity.class, class_2943.field_13322);

    /**
     * Filled only when a hit deals damage and the world's field_9236 flag is false. It is not
     * written in method_5652, so it lasts only as long as this object.
     */
    private final Set<UUID> hitEntities = new HashSet<>();

    /**
     * Used by the registered type's factory; the stack stays at the value that method_5693 gives
     * it until NBT or a setter replaces it.
     */
    public SpearProjectileEntity(class_1299<? extends SpearProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_7444(class_3417.field_15213);
    }

    public SpearProjectileEntity(class_1937 world, class_1309 owner, class_1799 spearStack, double baseDamage) {
        super(ModEntities.SPEAR_PROJECTILE, world);
        this.method_7432(owner);
        // Placed at owner's X and Z, with Y taken from owner.method_23320() minus 0.1.
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        // Only a method_46651(1) result of the thrown stack is stored, not the stack passed in.
        this.setSpearStack(spearStack.method_46651(1));
        this.method_7438(baseDamage);
        this.method_7444(class_3417.field_15213);
        // Starts at field_7593; setCreativeOnlyPickup switches it to field_7594.
        this.field_7572 = class_1665.class_1666.field_7593;
    }

    public class_1799 getSpearStack() {
        return this.field_6011.method_12789(SPEAR_STACK);
    }

    public boolean mirotorArmory$isInGround() {
        return this.field_7588;
    }

    public void setCreativeOnlyPickup() {
        this.field_7572 = class_1665.class_1666.field_7594;
    }

    @Override
    protected class_1799 method_7445() {
        // Hands back a one-count stack built from the stored spear.
        return this.getSpearStack().method_46651(1);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(SPEAR_STACK, class_1799.field_8037);
    }

    /**
     * A rejected hit (repeat target or failed damage) changes neither velocity nor sound.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 target = entityHitResult.method_17782();
        // Each living target is damaged at most once per throw.
        if (target instanceof class_1309 livingTarget && alreadyHit(livingTarget)) {
            return;
        }

        class_1297 owner = this.method_24921();
        // Damage is credited to the owner, or to the projectile itself when there is no owner.
        class_1282 damageSource = this.method_48923().method_48799(this, owner == null ? this : owner);
        if (target.method_5643(damageSource, (float) this.method_7448())) {
            // Scales velocity by (-0.01, -0.1, -0.01); for example, (1, 0, 0) becomes (-0.01, 0,
            // 0), which reverses the spear and almost stops it.
            this.method_18799(this.method_18798().method_18805(-0.01D, -0.1D, -0.01D));
            this.method_5783(class_3417.field_15213, 1.0F, 1.0F);
            // Non-living targets are never recorded, so they can take a hit each time they are
            // struck.
            if (!this.method_37908().field_9236 && target instanceof class_1309 livingTarget) {
                rememberHit(livingTarget);
            }
        }
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        class_1297 owner = this.method_24921();
        // The extra check applies only when both the owner and entity are players; it rejects the
        // hit when player.method_7256(targetPlayer) is false.
        if (owner instanceof class_1657 player && entity instanceof class_1657 targetPlayer
                && !player.method_7256(targetPlayer)) {
            return false;
        }
        return super.method_26958(entity);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // An empty stack is not saved, so on load the key is absent and the value from method_5693
        // stays.
        if (!this.getSpearStack().method_7960()) {
            nbt.method_10566(SPEAR_STACK_KEY, this.getSpearStack().method_7953(new class_2487()));
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545(SPEAR_STACK_KEY)) {
            this.setSpearStack(class_1799.method_7915(nbt.method_10562(SPEAR_STACK_KEY)));
        }
    }

    private boolean alreadyHit(class_1309 target) {
        return this.hitEntities.contains(target.method_5667());
    }

    private void rememberHit(class_1309 target) {
        this.hitEntities.add(target.method_5667());
    }

    private void setSpearStack(class_1799 spearStack) {
        this.field_6011.method_12778(SPEAR_STACK, spearStack);
    }
}
