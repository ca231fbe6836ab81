package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the 1.x BitmapFont.TextBounds under its obfuscated name (removed in 1.6): a width, b height. */
public class i {
    public float a;
    public float b;

    i(float width, float height) {
        a = width;
        b = height;
    }
}
