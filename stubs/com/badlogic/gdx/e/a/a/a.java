package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Stand-in for libGDX's Actions statics under its obfuscated name: a(alpha, duration) alpha. */
public final class a {

    public static Action a(float alpha, float duration) {
        return Actions.alpha(alpha, duration);
    }
}
