package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** Stand-in for libGDX's Box2D WorldManifold under its obfuscated name: a() points, b() count. */
public class s {
    final Vector2[] points = {new Vector2(), new Vector2()};
    int count;

    s() {
    }

    /** getPoints */
    public Vector2[] a() {
        return points;
    }

    /** getNumberOfContactPoints */
    public int b() {
        return count;
    }
}
