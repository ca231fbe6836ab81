package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * Stand-in for libGDX's ImageButton under its obfuscated names, a real ImageButton styled by the
 * real ImageButtonStyle that Skin j registered for a g. The real draw goes to a(batch, parentAlpha),
 * which subclasses override. a() remove, a(bool) setChecked,
 * a(x, y, w, h) setBounds, a(listener) addListener, b(x) setX, b(bool) setDisabled, i() getWidth,
 * j() getHeight, B() isDisabled, G() getStyle (as a copy).
 */
public class f extends ImageButton {

    public f(j skin, String styleName) {
        super(skin, styleName);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        a(batch, parentAlpha);
    }

    public void a(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public boolean a() {
        return remove();
    }

    public void a(boolean checked) {
        setChecked(checked);
    }

    public void a(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    public boolean a(EventListener listener) {
        return addListener(listener);
    }

    public void b(float x) {
        setX(x);
    }

    public void b(boolean disabled) {
        setDisabled(disabled);
    }

    public float i() {
        return getWidth();
    }

    public float j() {
        return getHeight();
    }

    public boolean B() {
        return isDisabled();
    }

    public g G() {
        return new g(getStyle());
    }
}
