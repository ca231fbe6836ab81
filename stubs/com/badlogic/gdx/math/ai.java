package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector3 (the camera position) under its obfuscated names: a, b, c are x, y, z; a(x, y, z) set. */
public class ai {
    public float a;
    public float b;
    public float c;

    public ai a(float x, float y, float z) {
        this.a = x;
        this.b = y;
        this.c = z;
        return this;
    }
}
