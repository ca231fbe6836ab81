package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Preferences under its obfuscated name, over the real Preferences:
 * a() flush, a(key) getInteger, a(key, bool) putBoolean, a(key, int) putInteger,
 * b(key, default) getBoolean.
 */
public class s {
    private final Preferences preferences;

    public s(Preferences preferences) {
        this.preferences = preferences;
    }

    public void a() {
        preferences.flush();
    }

    public int a(String key) {
        return preferences.getInteger(key);
    }

    public void a(String key, boolean value) {
        preferences.putBoolean(key, value);
    }

    public void a(String key, int value) {
        preferences.putInteger(key, value);
    }

    public boolean b(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
