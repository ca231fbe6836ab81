package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;

/**
 * Stand-in for libGDX's Actor under its obfuscated names, a real Actor. The real act, draw and
 * setPosition calls go to a(delta), a(batch, parentAlpha) and a(x, y), which subclasses override
 * and which by default do the real work. r() is getColor.
 */
public class b_2 extends Actor {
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
    public void setPosition(float x, float y) {
        a(x, y);
    }

    public void a(float x, float y) {
        super.setPosition(x, y);
    }

    public boolean a() {
        return remove();
    }

    public void a(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    public void a(Action action) {
        addAction(action);
    }

    public boolean a(EventListener listener) {
        return addListener(listener);
    }

    public void c(float y) {
        setY(y);
    }

    public void c(float width, float height) {
        setSize(width, height);
    }

    public void d(float originX, float originY) {
        setOrigin(originX, originY);
    }

    public void f(float degrees) {
        setRotation(degrees);
    }

    public float g() {
        return getX();
    }

    public float h() {
        return getY();
    }

    public float i() {
        return getWidth();
    }

    public float j() {
        return getHeight();
    }

    public float l() {
        return getOriginX();
    }

    public float m() {
        return getOriginY();
    }

    public float p() {
        return getRotation();
    }

    /** setColor(r, g, b, a) with its constants folded away; white and transparent is a guess (LevelBanner's reset before a fade-in). */
    public void q() {
        setColor(1, 1, 1, 0);
    }

    public com.badlogic.gdx.graphics.Color r() {
        return getColor();
    }
}
