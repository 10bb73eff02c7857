// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity): id, UUID, position, rotation, velocity, box, team, NBT hooks.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = class_243.ZERO;
    private class_243 velocity = class_243.ZERO;
    private class_238 boundingBox;
    private float yaw;
    private float pitch;
    public float field_5982;
    public float field_6004;
    protected final class_2945 field_6011 = new class_2945();
    public boolean field_6037;
    // timeUntilRegen: ticks of hurt immunity left after a hit.
    public int field_6008;
    private boolean onGround;
    private boolean swimming;
    private boolean removed;
    // Scoreboard team name (null: none) and whether that team lets its members hurt each other.
    public String team;
    public boolean teamFriendlyFire = true;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5814(0.0, 0.0, 0.0);
        method_5693();
    }

    protected abstract void method_5693();

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5749(class_2487 nbt);

    /**
     * The game writes the UUID as an int array and position and rotation as lists named Pos and
     * Rotation, with velocity too; these flat keys differ.
     */
    public class_2487 writeNbt(class_2487 nbt) {
        nbt.putString("UUID", uuid.toString());
        nbt.putDouble("X", pos.field_1352);
        nbt.putDouble("Y", pos.field_1351);
        nbt.putDouble("Z", pos.field_1350);
        nbt.putDouble("Yaw", yaw);
        nbt.putDouble("Pitch", pitch);
        method_5652(nbt);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        uuid = nbt.method_10545("UUID") ? UUID.fromString(nbt.getString("UUID")) : uuid;
        method_5814(nbt.getDouble("X"), nbt.getDouble("Y"), nbt.getDouble("Z"));
        setYaw((float) nbt.getDouble("Yaw"));
        setPitch((float) nbt.getDouble("Pitch"));
        field_5982 = yaw;
        field_6004 = pitch;
        method_5749(nbt);
    }

    public void method_5773() {
        field_5982 = yaw;
        field_6004 = pitch;
        // The void height here is fixed at -128 and any entity is discarded; the game uses 64
        // below the world's bottom, and living entities take damage there instead.
        if (pos.field_1351 < -128.0) {
            discard();
        }
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_1299<?> getType() {
        return type;
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return id;
    }

    // setId and setUuid: a client's copy of an entity takes the server's id and UUID.
    public void method_5838(int id) {
        this.id = id;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public class_238 method_5829() {
        return boundingBox;
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public boolean method_5681() {
        return swimming;
    }

    public void setSwimming(boolean swimming) {
        this.swimming = swimming;
    }

    public boolean method_5722(class_1297 other) {
        return team != null && team.equals(other.team);
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1019(new class_243(dx, dy, dz));
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.NEUTRAL, volume, pitch);
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
        float w = type.getDimensions().width() / 2.0F;
        boundingBox = new class_238(x - w, y, z - w, x + w, y + type.getDimensions().height(), z + w);
    }

    /**
     * All entities get 0.85 of their height here; in the game players and many mobs override it, a
     * standing player's eye being at 1.62.
     */
    protected float getEyeHeight() {
        return type.getDimensions().height() * 0.85F;
    }

    // Yaw 0 looks toward +z and yaw 90 toward -x; pitch 90 looks straight down.
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(tickDelta == 1.0F ? pitch : class_3532.method_16439(tickDelta, field_6004, pitch));
        double y = Math.toRadians(tickDelta == 1.0F ? yaw : class_3532.method_16439(tickDelta, field_5982, yaw));
        return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public double method_5858(class_1297 entity) {
        return pos.method_1025(entity.pos);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23320() {
        return pos.field_1351 + getEyeHeight();
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_33571() {
        return new class_243(pos.field_1352, method_23320(), pos.field_1350);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public float method_36454() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void setPitch(float pitch) {
        // The game's setter stores pitch unclamped and only refuses non-finite values.
        this.pitch = Math.max(-90.0F, Math.min(90.0F, pitch));
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }
}
