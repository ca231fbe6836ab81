package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Stand-in for libGDX's InputEvent under its obfuscated name (only passed along), over the real event. */
public class f {
    public final InputEvent event;

    public f(InputEvent event) {
        this.event = event;
    }
}
