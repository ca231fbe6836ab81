package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D Shape over a JBox2D shape. JBox2D copies the shape into each
 * fixture, so dispose() and a() (dispose) have nothing to free.
 */
public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape js;

    Shape(org.jbox2d.collision.shapes.Shape js) {
        this.js = js;
    }

    public void dispose() {
    }

    /** dispose */
    public void a() {
    }
}
