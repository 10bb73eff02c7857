/*
 * Immutable first-person weapon pose: an offset and a rotation on each axis, plus a uniform scale.
 */
package com.mirotor.armory.animation;

public record WeaponTransform(
        float translateX,
        float translateY,
        float translateZ,
        float rotateX,
        float rotateY,
        float rotateZ,
        float scale
) {
}
