package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;

/**
 * Stand-in for libGDX's ProgressBar.ProgressBarStyle under its obfuscated names: a background,
 * c knob, e knobBefore. ProgressBar h copies it into a real style.
 */
public class i {
    public com.badlogic.gdx.e.a.c.e a;
    public com.badlogic.gdx.e.a.c.e c;
    public com.badlogic.gdx.e.a.c.e e;

    public i(com.badlogic.gdx.e.a.c.e background, com.badlogic.gdx.e.a.c.e knob) {
        a = background;
        c = knob;
    }

    ProgressBar.ProgressBarStyle real() {
        ProgressBar.ProgressBarStyle style = new ProgressBar.ProgressBarStyle(a.drawable, c.drawable);
        style.knobBefore = e == null ? null : e.drawable;
        return style;
    }
}
