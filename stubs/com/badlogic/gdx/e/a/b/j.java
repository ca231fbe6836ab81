package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Stand-in for libGDX's Skin under its obfuscated names, a real Skin. a(name, resource) registers
 * under the real type that the real lookups search (a style g as a real ImageButtonStyle); other resources under
 * their own class. b(name) getRegion,
 * c(name) getDrawable, a(name, color) newDrawable, a(name) getFont, a(name, type) get, d() dispose.
 */
public class j extends Skin {

    public void a(String name, Object resource) {
        if (resource instanceof g) {
            add(name, ((g) resource).real(), ImageButton.ImageButtonStyle.class);
        } else {
            add(name, resource);
        }
    }

    public void a(String name, Object resource, Class<?> type) {
        add(name, resource, type);
    }

    public Object a(String name, Class<?> type) {
        return get(name, type);
    }

    public com.badlogic.gdx.graphics.g2d.BitmapFont a(String name) {
        return getFont(name);
    }

    public TextureRegion b(String name) {
        return getRegion(name);
    }

    public com.badlogic.gdx.e.a.c.e c(String name) {
        return new com.badlogic.gdx.e.a.c.e(getDrawable(name));
    }

    public com.badlogic.gdx.e.a.c.e a(String name, com.badlogic.gdx.graphics.Color color) {
        return new com.badlogic.gdx.e.a.c.e(newDrawable(name, color));
    }

    public void d() {
        dispose();
    }
}
