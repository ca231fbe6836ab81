package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Stand-in for libGDX's Group under its obfuscated names, a real Group. The real act, draw and
 * clear() go to a(delta), a(batch, parentAlpha) and b(), which subclasses override. b(actor)
 * addActor, c(actor) removeActor, f() isVisible, v() getChildren (a copy, see utils.bl),
 * w() setTransform(false).
 */
public class e extends Group {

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

    @Override
    public void clear() {
        b();
    }

    public void b() {
        super.clear();
    }

    public void b(Actor actor) {
        addActor(actor);
    }

    public boolean c(Actor actor) {
        return removeActor(actor);
    }

    public boolean f() {
        return isVisible();
    }

    public com.badlogic.gdx.utils.bl v() {
        return new com.badlogic.gdx.utils.bl(getChildren());
    }

    public void w() {
        setTransform(false);
    }
}
