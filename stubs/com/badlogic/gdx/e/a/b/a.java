package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * Stand-in for libGDX's Button under its obfuscated names, a real Button. The real act and draw
 * go to a(delta) and a(batch, parentAlpha), which subclasses override. a(x, y, w, h) setBounds,
 * a(bool) setChecked, a(listener) addListener, w() setTransform(false), y() isChecked,
 * z() isPressed.
 */
public class a extends Button {

    public a() {
        super();
    }

    @Override
    public void act(float delta) {
        a(delta);
    }

    public void a(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        a(batch, parentAlpha);
    }

    public void a(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void a(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    public void a(boolean checked) {
        setChecked(checked);
    }

    public boolean a(EventListener listener) {
        return addListener(listener);
    }

    public void w() {
        setTransform(false);
    }

    public boolean y() {
        return isChecked();
    }

    public boolean z() {
        return isPressed();
    }
}
