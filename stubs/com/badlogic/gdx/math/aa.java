package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's MathUtils under its obfuscated names: a() randomBoolean, a(f) sin,
 * a(y, x) atan2, b(f) cos, b(start, end) random, b(n) random(0, n), c(deg) sinDeg, d(deg) cosDeg,
 * e(range) random(range).
 */
public final class aa {

    public static boolean a() {
        return MathUtils.randomBoolean();
    }

    public static float a(float radians) {
        return MathUtils.sin(radians);
    }

    public static float a(float y, float x) {
        return MathUtils.atan2(y, x);
    }

    public static float b(float radians) {
        return MathUtils.cos(radians);
    }

    public static float b(float start, float end) {
        return MathUtils.random(start, end);
    }

    public static int b(int range) {
        return MathUtils.random(range);
    }

    public static float c(float degrees) {
        return MathUtils.sinDeg(degrees);
    }

    public static float d(float degrees) {
        return MathUtils.cosDeg(degrees);
    }

    public static float e(float range) {
        return MathUtils.random(range);
    }
}
