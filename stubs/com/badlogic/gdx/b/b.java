package com.badlogic.gdx.b;

/**
 * Stand-in for libGDX's Music.OnCompletionListener under its obfuscated name: onCompletion with
 * its unused Music parameter removed.
 */
public interface b {
    void a();
}
