package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Stand-in for libGDX's Drawable under its obfuscated name (only held and passed on), over a real Drawable. */
public class e {
    public final Drawable drawable;

    public e(Drawable drawable) {
        this.drawable = drawable;
    }
}
