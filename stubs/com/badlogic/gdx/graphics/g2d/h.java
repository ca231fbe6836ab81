package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Align;

/** Stand-in for the 1.x BitmapFont.HAlignment under its obfuscated name (removed in 1.6); align is the real Align value. */
public enum h {
    CENTER(Align.center);

    final int align;

    h(int align) {
        this.align = align;
    }
}
