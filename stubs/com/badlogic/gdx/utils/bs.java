package com.badlogic.gdx.utils;

/** Stand-in for libGDX's Timer.Task under its obfuscated name, a real Task (subclasses override run()): a() cancel. */
public abstract class bs extends Timer.Task {

    public void a() {
        cancel();
    }
}
