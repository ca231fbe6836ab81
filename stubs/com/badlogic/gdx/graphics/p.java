package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Texture.TextureFilter under its obfuscated name; Texture n maps it by name. */
public enum p {
    Linear
}
