package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Stand-in for libGDX's ImageButton.ImageButtonStyle under its obfuscated names: k imageUp,
 * l imageDown, m imageOver, n imageChecked, p imageDisabled. Its fields cannot alias a real
 * style's, so it is copied into one when Skin j adds it, and back by ImageButton f.G().
 */
public class g {
    public com.badlogic.gdx.e.a.c.e k;
    public com.badlogic.gdx.e.a.c.e l;
    public com.badlogic.gdx.e.a.c.e m;
    public com.badlogic.gdx.e.a.c.e n;
    public com.badlogic.gdx.e.a.c.e p;

    public g() {
    }

    g(ImageButton.ImageButtonStyle style) {
        k = standIn(style.imageUp);
        l = standIn(style.imageDown);
        m = standIn(style.imageOver);
        n = standIn(style.imageChecked);
        p = standIn(style.imageDisabled);
    }

    ImageButton.ImageButtonStyle real() {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.imageUp = real(k);
        style.imageDown = real(l);
        style.imageOver = real(m);
        style.imageChecked = real(n);
        style.imageDisabled = real(p);
        return style;
    }

    private static com.badlogic.gdx.e.a.c.e standIn(Drawable drawable) {
        return drawable == null ? null : new com.badlogic.gdx.e.a.c.e(drawable);
    }

    private static Drawable real(com.badlogic.gdx.e.a.c.e drawable) {
        return drawable == null ? null : drawable.drawable;
    }
}
