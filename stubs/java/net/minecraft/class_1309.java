// Stand-in for Minecraft's LivingEntity (net.minecraft.entity.LivingEntity): health, armour, hands, item use, swing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0F;
    public int armor;
    public boolean fallFlying;
    public class_1282 lastDamageSource;
    private float lastDamageTaken;
    public final List<class_1304> brokenEquipment = new ArrayList<>();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    protected class_1799 activeItemStack = class_1799.field_8037;
    protected int itemUseTimeLeft;
    private class_1268 activeHand = class_1268.field_5808;
    public boolean handSwinging;
    public int handSwingTicks;
    public float handSwingProgress;
    public float lastHandSwingProgress;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    // Health is a plain field here, so nothing is tracked.
    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.putDouble("Health", health);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) {
            health = (float) nbt.getDouble("Health");
        }
    }

    public float getHealth() {
        return health;
    }

    /**
     * The game clamps health between 0 and the max-health attribute.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || !method_5805()) {
            return false;
        }
        // In the first half of the 20 immune ticks after a hit, only what exceeds that hit counts.
        float dealt = amount;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) {
                return false;
            }
            dealt = amount - lastDamageTaken;
        } else {
            field_6008 = 20;
        }
        lastDamageTaken = amount;
        // Armour, resistance and absorption are not applied: the amount comes straight off health,
        // whereas the game reduces it first.
        health = Math.max(0.0F, health - dealt);
        lastDamageSource = source;
        return true;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    public int method_6096() {
        return armor;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public abstract class_1306 method_6068();

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            activeItemStack = stack;
            activeHand = hand;
            itemUseTimeLeft = stack.method_7909().method_7881(stack);
        }
    }

    public class_1268 getActiveHand() {
        return activeHand;
    }

    public class_1799 method_6030() {
        return activeItemStack;
    }

    public boolean method_6115() {
        return !activeItemStack.method_7960();
    }

    public int getItemUseTimeLeft() {
        return itemUseTimeLeft;
    }

    public int method_6048() {
        return method_6115() ? activeItemStack.method_7909().method_7881(activeItemStack) - itemUseTimeLeft : 0;
    }

    public void method_6075() {
        if (method_6115()) {
            activeItemStack.method_7930(method_37908(), this, itemUseTimeLeft);
        }
        method_6021();
    }

    public void method_6021() {
        activeItemStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public void method_20235(class_1304 slot) {
        brokenEquipment.add(slot);
    }

    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908() || entity.method_33571().method_1025(method_33571()) > 128.0 * 128.0) {
            return false;
        }
        return method_37908().method_17742(new class_3959(method_33571(), entity.method_33571(),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
    }

    public void swingHand(class_1268 hand) {
        if (!handSwinging || handSwingTicks >= 3 || handSwingTicks < 0) {
            handSwingTicks = -1;
            handSwinging = true;
        }
    }

    public float method_6055(float tickDelta) {
        float delta = handSwingProgress - lastHandSwingProgress;
        return lastHandSwingProgress + (delta < 0.0F ? delta + 1.0F : delta) * tickDelta;
    }

    // Counts the item use down (a use left in the hand or run out ends), advances the swing, removes the dead.
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) {
            field_6008--;
        }
        if (method_6115()) {
            // A run-out use just stops here; the game calls the item's finish-using step, which is
            // where food and potions take effect.
            if (method_5998(activeHand) != activeItemStack || --itemUseTimeLeft <= 0) {
                method_6021();
            }
        }
        lastHandSwingProgress = handSwingProgress;
        handSwingTicks = handSwinging ? handSwingTicks + 1 : 0;
        // Swings last a fixed 6 ticks here, while the game's duration changes with Haste and
        // Mining Fatigue.
        if (handSwingTicks >= 6) {
            handSwingTicks = 0;
            handSwinging = false;
        }
        handSwingProgress = handSwingTicks / 6.0F;
        // The game keeps a dead entity for 20 death-animation ticks before removing it.
        if (health <= 0.0F) {
            discard();
        }
    }
}
