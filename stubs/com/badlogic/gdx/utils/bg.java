package com.badlogic.gdx.utils;

/** Stand-in for libGDX's Scaling under its obfuscated name; scaling is the real one. */
public final class bg {
    public static final bg stretch = new bg(Scaling.stretch);

    public final Scaling scaling;

    private bg(Scaling scaling) {
        this.scaling = scaling;
    }
}
