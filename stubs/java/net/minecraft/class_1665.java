// Stand-in for Minecraft's PersistentProjectileEntity (net.minecraft.entity.projectile.PersistentProjectileEntity): damage, pickup, sticking in the ground.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.DISALLOWED;
    protected boolean field_7588;
    private double damage = 2.0;
    private class_3414 sound = class_3417.field_15213;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    // No tracked data of its own in the stand-in.
    @Override
    protected void method_5693() {
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public double method_7448() {
        return damage;
    }

    public void method_7444(class_3414 sound) {
        this.sound = sound;
    }

    protected abstract class_1799 method_7445();

    // In flight: move, then drag and gravity. In the ground: wait to be picked up.
    @Override
    public void method_5773() {
        // Stays stuck forever here; the game discards it after 1200 ticks in the ground and frees
        // it if the block vanishes.
        if (field_7588) {
            for (class_1657 player : method_37908().method_18456()) {
                if (!isRemoved() && player.method_5829().method_1009(1.0, 0.5, 1.0).intersects(method_5829())) {
                    onPlayerCollision(player);
                }
            }
            return;
        }
        super.method_5773();
        if (!field_7588) {
            method_18799(method_18798().method_1021(0.99).method_1020(new class_243(0.0, 0.05, 0.0)));
            updateRotation();
        }
    }

    @Override
    protected void onBlockHit(class_3965 hit) {
        method_18799(class_243.ZERO);
        method_5814(hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350);
        field_7588 = true;
        // Pitch 1.0 here; the game randomises the pitch near 1.2 and also sets a shake time.
        method_5783(sound, 1.0F, 1.0F);
    }

    public void onPlayerCollision(class_1657 player) {
        if (!method_37908().field_9236 && field_7588 && tryPickup(player)) {
            discard();
        }
    }

    protected boolean tryPickup(class_1657 player) {
        return switch (field_7572) {
            case field_7593 -> player.method_31548().insertStack(method_7445());
            case field_7594 -> player.method_31549().field_7477;
            default -> false;
        };
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.putDouble("damage", damage);
        nbt.putInt("pickup", field_7572.ordinal());
        nbt.putBoolean("inGround", field_7588);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        damage = nbt.method_10545("damage") ? nbt.getDouble("damage") : damage;
        field_7572 = nbt.method_10545("pickup") ? class_1666.values()[nbt.getInt("pickup")] : field_7572;
        field_7588 = nbt.getBoolean("inGround");
    }

    public enum class_1666 {
        DISALLOWED,
        field_7593,
        field_7594
    }
}
