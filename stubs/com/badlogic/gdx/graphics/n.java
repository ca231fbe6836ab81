package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Texture under its obfuscated name, over a real Texture (from a Pixmap or
 * from the AssetManager): a(min, mag) setFilter.
 */
public class n {
    public final Texture texture;

    public n(i pixmap) {
        this(new Texture(pixmap));
    }

    public n(Texture texture) {
        this.texture = texture;
    }

    public void a(p minFilter, p magFilter) {
        texture.setFilter(Texture.TextureFilter.valueOf(minFilter.name()), Texture.TextureFilter.valueOf(magFilter.name()));
    }
}
