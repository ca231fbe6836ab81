package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Vector2 under its obfuscated name: fields d, e are x, y. It is kept apart
 * from the real Vector2, which the rest of libGDX uses; a(Vector2) and toVector2() cross over.
 */
public class ah {
    public float d;
    public float e;

    public ah() {
    }

    public ah(float x, float y) {
        this.d = x;
        this.e = y;
    }

    /** set(x, y) */
    public ah a(float x, float y) {
        this.d = x;
        this.e = y;
        return this;
    }

    /** set(v) */
    public ah a(ah v) {
        return a(v.d, v.e);
    }

    /** set(v) from a real Vector2 */
    public ah a(Vector2 v) {
        return a(v.x, v.y);
    }

    /** dst(v) */
    public float b(ah v) {
        return Vector2.dst(d, e, v.d, v.e);
    }

    /** A real Vector2 with the same x, y. */
    public Vector2 toVector2() {
        return new Vector2(d, e);
    }

    @Override
    public String toString() {
        return "(" + d + "," + e + ")";
    }
}
