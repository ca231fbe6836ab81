package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.ak;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Stand-in for libGDX's Skin under its obfuscated names, a real Skin. a(name, resource) registers
 * under the real type that the real lookups search (an ak as TextureRegion, a style g as a real ImageButtonStyle, a font e as BitmapFont); other resources under
 * their own class. b(name) getRegion gives back the ak that was added,
 * c(name) getDrawable, a(name, color) newDrawable, a(name) getFont, a(name, type) get, d() dispose.
 */
public class j extends Skin {

    public void a(String name, Object resource) {
        if (resource instanceof ak) {
            add(name, resource, TextureRegion.class);
        } else if (resource instanceof g) {
            add(name, ((g) resource).real(), ImageButton.ImageButtonStyle.class);
        } else if (resource instanceof com.badlogic.gdx.graphics.g2d.e) {
            add(name, ((com.badlogic.gdx.graphics.g2d.e) resource).font, BitmapFont.class);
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

    public com.badlogic.gdx.graphics.g2d.e a(String name) {
        return new com.badlogic.gdx.graphics.g2d.e(getFont(name));
    }

    /** getRegion; a region the real Skin made from a texture is replaced by an ak once, so the same one comes back. */
    public ak b(String name) {
        TextureRegion region = getRegion(name);
        if (!(region instanceof ak)) {
            region = new ak(region, 0, 0, region.getRegionWidth(), region.getRegionHeight());
            add(name, region, TextureRegion.class);
        }
        return (ak) region;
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
