package com.badlogic.gdx.graphics.g2d.freetype;

/** Stand-in for libGDX's FreeTypeFontGenerator.FreeTypeFontParameter under its obfuscated name: a is size (real default 16). */
public class f {
    public int a = 16;
}
