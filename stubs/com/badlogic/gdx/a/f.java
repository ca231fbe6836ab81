package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import java.util.IdentityHashMap;

/**
 * Stand-in for libGDX's AssetManager under its obfuscated name. The callers pass stand-in classes
 * as types (graphics.n, b.c, b.a); these load the real Texture, Sound or Music, and what comes back
 * is handed out in its stand-in, one per asset, so two lookups of one asset stay equal.
 * a() update, b() finishLoading, c() getProgress, a(name[, type]) get, b(name, type) load.
 */
public class f extends AssetManager {
    private final IdentityHashMap<Object, Object> standIns = new IdentityHashMap<>();

    public boolean a() {
        return update();
    }

    public void b() {
        finishLoading();
    }

    public float c() {
        return getProgress();
    }

    public Object a(String fileName) {
        return standIn(get(fileName));
    }

    public Object a(String fileName, Class<?> type) {
        return standIn(get(fileName, realType(type)));
    }

    public void b(String fileName, Class<?> type) {
        load(fileName, realType(type));
    }

    private static Class<?> realType(Class<?> type) {
        if (type == com.badlogic.gdx.graphics.n.class) return Texture.class;
        if (type == com.badlogic.gdx.b.c.class) return Sound.class;
        if (type == com.badlogic.gdx.b.a.class) return Music.class;
        return type;
    }

    private Object standIn(Object asset) {
        return standIns.computeIfAbsent(asset, real -> {
            if (real instanceof Texture) return new com.badlogic.gdx.graphics.n((Texture) real);
            if (real instanceof Sound) return new com.badlogic.gdx.b.c((Sound) real);
            if (real instanceof Music) return new com.badlogic.gdx.b.a((Music) real);
            return real;
        });
    }
}
