package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D Fixture (obfuscated members) over a JBox2D fixture, which carries
 * this wrapper as its user data. The game's user data is kept here and returned as the same object.
 */
public class Fixture {
    final Body body;
    final org.jbox2d.dynamics.Fixture jf;
    Object userData;

    Fixture(Body body, org.jbox2d.dynamics.Fixture jf) {
        this.body = body;
        this.jf = jf;
        jf.setUserData(this);
    }

    /** getBody */
    public Body b() {
        return body;
    }

    /** getUserData */
    public Object c() {
        return userData;
    }

    /** setUserData */
    public void a(Object userData) {
        this.userData = userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /** setSensor */
    public void a(boolean sensor) {
        jf.setSensor(sensor);
    }
}
