package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Application.ApplicationType under its obfuscated name. Its constant is the
 * real enum constant, so it compares equal with Application.getType().
 */
public final class b_2 {
    public static final Application.ApplicationType Android = Application.ApplicationType.Android;
}
