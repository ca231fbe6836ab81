package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Pixmap.Format under its obfuscated name; Pixmap i maps it by name. */
public enum k {
    RGBA8888
}
