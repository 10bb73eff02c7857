/*
 * Creates the spear projectile entity type with the Fabric entity builder and registers it under
 * the id spear_projectile during static initialisation. The type is 0.5 by 0.5 in size, has a
 * tracking range of 64 blocks and an update rate of 20, and builds entities through
 * SpearProjectileEntity::new.
 */
package com.mirotor.armory.entity;

import com.mirotor.armory.MirotorArmory;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public final class ModEntities {
    public static final class_1299<SpearProjectileEntity> SPEAR_PROJECTILE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(MirotorArmory.MOD_ID, "spear_projectile"),
            FabricEntityTypeBuilder.<SpearProjectileEntity>create(class_1311.field_17715, SpearProjectileEntity::new)
                    .dimensions(class_4048.method_18385(0.5F, 0.5F))
                    .trackRangeBlocks(64)
                    .trackedUpdateRate(20)
                    .build()
    );

    private ModEntities() {
    }

    /**
     * The body is empty, so calling this only loads the class, which runs the static registration
     * of SPEAR_PROJECTILE.
     */
    public static void register() {
    }
}
