package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Sound;

/**
 * Stand-in for libGDX's Sound under its obfuscated name, over a real Sound: a() play, a(id) stop,
 * a(id, volume) setVolume, b() loop, c() stop all.
 */
public class c {
    public final Sound sound;

    public c(Sound sound) {
        this.sound = sound;
    }

    public long a() {
        return sound.play();
    }

    public void a(long soundId) {
        sound.stop(soundId);
    }

    public void a(long soundId, float volume) {
        sound.setVolume(soundId, volume);
    }

    public long b() {
        return sound.loop();
    }

    public void c() {
        sound.stop();
    }
}
