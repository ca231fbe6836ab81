package com.badlogic.gdx.utils;

/**
 * Stand-in for libGDX's ObjectMap under its obfuscated name, a raw real ObjectMap: a(key) get,
 * a(key, value) put, b(key, default) get, c(key) containsKey.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class aq extends ObjectMap {

    public Object a(Object key) {
        return get(key);
    }

    public void a(Object key, Object value) {
        put(key, value);
    }

    public Object b(Object key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public boolean c(Object key) {
        return containsKey(key);
    }
}
