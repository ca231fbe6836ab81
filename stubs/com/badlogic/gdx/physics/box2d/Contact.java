package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D Contact (obfuscated members). World keeps one and points it at the
 * JBox2D contact being reported, as libGDX does.
 */
public class Contact {
    org.jbox2d.dynamics.contacts.Contact jc;
    private final org.jbox2d.collision.WorldManifold jwm = new org.jbox2d.collision.WorldManifold();
    private final s manifold = new s();

    Contact() {
    }

    /** getWorldManifold; the returned s is reused. */
    public s a() {
        jc.getWorldManifold(jwm);
        manifold.count = jc.getManifold().pointCount;
        for (int i = 0; i < manifold.count; i++) {
            manifold.points[i].set(jwm.points[i].x, jwm.points[i].y);
        }
        return manifold;
    }

    /** getFixtureA */
    public Fixture b() {
        return (Fixture) jc.getFixtureA().getUserData();
    }

    /** getFixtureB */
    public Fixture c() {
        return (Fixture) jc.getFixtureB().getUserData();
    }
}
