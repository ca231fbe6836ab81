package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Stand-in for libGDX's ClickListener under its obfuscated names, a real ClickListener. The real
 * touchDown, touchUp, touchDragged, keyDown and keyUp go to a(x, y, pointer, button) (its unused
 * event was dropped), a(event, x, y, pointer, button), a(event, x, y, pointer), a(keycode) and
 * b(keycode), which subclasses override and which by default do the real work.
 */
public class d extends ClickListener {
    /** The event of the touchDown being handled, for the default a(x, y, pointer, button). */
    private InputEvent touchDownEvent;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        touchDownEvent = event;
        return a(x, y, pointer, button);
    }

    public boolean a(float x, float y, int pointer, int button) {
        return super.touchDown(touchDownEvent, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        a(new com.badlogic.gdx.e.a.f(event), x, y, pointer, button);
    }

    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        super.touchUp(event.event, x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        a(new com.badlogic.gdx.e.a.f(event), x, y, pointer);
    }

    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer) {
        super.touchDragged(event.event, x, y, pointer);
    }

    /** keyDown; what it returns to libGDX was lost with the dropped event: true (handled). */
    @Override
    public boolean keyDown(InputEvent event, int keycode) {
        a(keycode);
        return true;
    }

    public void a(int keycode) {
    }

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
        b(keycode);
        return true;
    }

    public void b(int keycode) {
    }
}
