package com.badlogic.gdx.math;

/** Stand-in for libGDX's Rectangle under its obfuscated name: c x, d y, e width, f height; a(...) set. */
public class ag {
    public float c;
    public float d;
    public float e;
    public float f;

    public ag() {
    }

    public ag(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    public ag a(float x, float y, float width, float height) {
        this.c = x;
        this.d = y;
        this.e = width;
        this.f = height;
        return this;
    }

    public ag a(ag rect) {
        return a(rect.c, rect.d, rect.e, rect.f);
    }
}
