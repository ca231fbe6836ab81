package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.ah;

/** Stand-in for libGDX's Box2D WorldManifold under its obfuscated name: a() points, b() count. */
public class s {
    final ah[] points = {new ah(), new ah()};
    int count;

    s() {
    }

    /** getPoints */
    public ah[] a() {
        return points;
    }

    /** getNumberOfContactPoints */
    public int b() {
        return count;
    }
}
