package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Stand-in for libGDX's Stage under its obfuscated names, a real Stage whose root is a Group
 * stand-in e. The real draw(), act(delta), keyDown and keyUp go to a(), a(delta), a(keycode) and
 * b(keycode), which subclasses override. a(actor) addActor, b() act(), c() getActors (a copy),
 * d() dispose, e() clear, f() getBatch, i() getRoot.
 */
public class j extends Stage {

    public j(Viewport viewport, Batch batch) {
        super(viewport, batch);
        setRoot(new e());
    }

    @Override
    public void draw() {
        a();
    }

    public void a() {
        super.draw();
    }

    @Override
    public void act(float delta) {
        a(delta);
    }

    public void a(float delta) {
        super.act(delta);
    }

    @Override
    public boolean keyDown(int keycode) {
        return a(keycode);
    }

    public boolean a(int keycode) {
        return super.keyDown(keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return b(keycode);
    }

    public boolean b(int keycode) {
        return super.keyUp(keycode);
    }

    public void a(Actor actor) {
        addActor(actor);
    }

    public void b() {
        act();
    }

    public Array<Actor> c() {
        Array<Actor> actors = getActors();
        Array<Actor> copy = new Array<>();
        for (int i = 0; i < actors.size; i++) {
            copy.add(actors.get(i));
        }
        return copy;
    }

    public void d() {
        dispose();
    }

    public void e() {
        clear();
    }

    public Batch f() {
        return getBatch();
    }

    public e i() {
        return (e) getRoot();
    }
}
