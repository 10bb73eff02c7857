/*
 * Lists the kinds of weapon animation, each with a lowercase string id; only the war hammer slam
 * charge is declared.
 */
package com.mirotor.armory.animation;

public enum WeaponAnimationType {
    WAR_HAMMER_SLAM_CHARGE("war_hammer_slam_charge");

    private final String id;

    WeaponAnimationType(String id) {
        this.id = id;
    }

    public String id() {
        return this.id;
    }

    public static WeaponAnimationType byId(String id) {
        return WeaponAnimationType.WAR_HAMMER_SLAM_CHARGE;
    }
}
