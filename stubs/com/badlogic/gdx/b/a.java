package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Music;

/**
 * Stand-in for libGDX's Music under its obfuscated name, over a real Music: a() play,
 * a(listener) setOnCompletionListener, a(bool) setLooping, a(float) setVolume, b() pause,
 * c() isPlaying, e() getVolume.
 */
public class a {
    public final Music music;

    public a(Music music) {
        this.music = music;
    }

    public void a() {
        music.play();
    }

    public void a(b listener) {
        music.setOnCompletionListener(m -> listener.a());
    }

    public void a(boolean looping) {
        music.setLooping(looping);
    }

    public void a(float volume) {
        music.setVolume(volume);
    }

    public void b() {
        music.pause();
    }

    public boolean c() {
        return music.isPlaying();
    }

    public float e() {
        return music.getVolume();
    }
}
