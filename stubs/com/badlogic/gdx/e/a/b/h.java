package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;

/**
 * Stand-in for libGDX's ProgressBar under its obfuscated names, a real horizontal ProgressBar from
 * 0 to 15 (the folded constructor constants; the step 0.01 is a guess): a(x, y, w, h) setBounds,
 * g(value) setValue, t() getValue.
 */
public class h extends ProgressBar {

    public h(i style) {
        super(0f, 15f, 0.01f, false, style.real());
    }

    public void a(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    public void g(float value) {
        setValue(value);
    }

    public float t() {
        return getValue();
    }
}
