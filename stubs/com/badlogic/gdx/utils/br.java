package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's Timer statics under its obfuscated name: a(task, delay) schedule once,
 * a(task) schedule repeating (delay and interval were folded away: 0 s and 0.1 s are guesses;
 * the fade tasks step 0.1 a run and cancel themselves).
 */
public final class br {

    public static bs a(bs task) {
        return (bs) Timer.schedule(task, 0f, 0.1f);
    }

    public static bs a(bs task, float delaySeconds) {
        return (bs) Timer.schedule(task, delaySeconds);
    }
}
