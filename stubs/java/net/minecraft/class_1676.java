// Stand-in for Minecraft's ProjectileEntity (net.minecraft.entity.projectile.ProjectileEntity): owner, aim and a moving tick.
package net.minecraft;

import java.util.Random;
import java.util.UUID;

public abstract class class_1676 extends class_1297 {
    private static final Random RANDOM = new Random();
    private UUID ownerUuid;
    private class_1297 owner;
    private boolean leftOwner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    public class_1297 method_24921() {
        if ((owner == null || owner.isRemoved()) && ownerUuid != null) {
            owner = method_37908().getEntity(ownerUuid);
        }
        return owner;
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(yaw);
        setVelocity(-Math.sin(y) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(y) * Math.cos(p), speed, divergence);
        class_243 v = shooter.method_18798();
        method_18799(method_18798().method_1019(new class_243(v.field_1352, shooter.method_24828() ? 0.0 : v.field_1351, v.field_1350)));
    }

    public void setVelocity(double x, double y, double z, float speed, float divergence) {
        class_243 direction = new class_243(x, y, z).method_1029();
        double spread = 0.0075 * divergence;
        method_18799(direction.method_1019(new class_243(RANDOM.nextGaussian() * spread, RANDOM.nextGaussian() * spread,
                RANDOM.nextGaussian() * spread)).method_1021(speed));
        updateRotation();
        field_5982 = method_36454();
        field_6004 = method_36455();
    }

    // A projectile's yaw and pitch follow its flight with the opposite signs of an entity's look.
    protected void updateRotation() {
        class_243 v = method_18798();
        // Sets the angles outright; the game eases yaw and pitch a fifth of the way to the flight
        // angles each call.
        setYaw((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)));
        setPitch((float) Math.toDegrees(Math.atan2(v.field_1351, Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350))));
    }

    protected void method_7454(class_3966 hit) {
    }

    protected void onBlockHit(class_3965 hit) {
    }

    // Living, and not its owner until it has left the owner's box.
    protected boolean method_26958(class_1297 entity) {
        // Only living entities count here; the game's check also lets projectiles hit other
        // entities, such as boats, and passes over spectators.
        return entity instanceof class_1309 && entity.method_5805() && (leftOwner || entity != method_24921());
    }

    // Moves by the velocity; the first accepted living entity on the path is hit, else the first solid block.
    @Override
    public void method_5773() {
        super.method_5773();
        class_1297 shooter = method_24921();
        leftOwner |= shooter == null || !shooter.method_5829().method_1014(1.0).intersects(method_5829());
        class_243 start = method_19538();
        class_243 end = start.method_1019(method_18798());
        class_3965 blockHit = method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (blockHit.method_17783() == class_239.class_240.field_1332) {
            end = blockHit.method_17784();
        }
        class_3966 entityHit = null;
        double nearest = Double.MAX_VALUE;
        class_238 path = method_5829().method_18804(end.method_1020(start)).method_1014(1.0);
        for (class_1297 entity : method_37908().method_8333(this, path, this::method_26958)) {
            var point = entity.method_5829().method_1014(0.3).method_992(start, end);
            if (point.isPresent() && start.method_1025(point.get()) < nearest) {
                nearest = start.method_1025(point.get());
                entityHit = new class_3966(entity, point.get());
            }
        }
        if (entityHit != null) {
            method_7454(entityHit);
        } else if (blockHit.method_17783() == class_239.class_240.field_1332) {
            onBlockHit(blockHit);
        }
        class_243 pos = method_19538().method_1019(method_18798());
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (ownerUuid != null) {
            // Saves the owner as a UUID string and drops the left-owner flag; the game writes an
            // int-array UUID and a LeftOwner flag.
            nbt.putString("Owner", ownerUuid.toString());
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Owner")) {
            ownerUuid = UUID.fromString(nbt.getString("Owner"));
            owner = null;
        }
    }
}
