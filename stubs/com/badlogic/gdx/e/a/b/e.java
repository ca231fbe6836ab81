package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Stand-in for libGDX's Image under its obfuscated name, a real Image: a(x, y, w, h) setBounds. */
public class e extends Image {

    public e(j skin, String drawableName) {
        super(skin, drawableName);
    }

    public e(com.badlogic.gdx.graphics.Texture texture) {
        super(texture);
    }

    public void a(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }
}
