package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;

/**
 * Stand-in for libGDX's Box2D Body (obfuscated members) over a JBox2D body, which carries this
 * wrapper as its user data. a() getPosition returns a fresh Vector2; b() getWorldCenter and
 * c() getLinearVelocity return fresh Vector2s.
 */
public class Body {
    final World world;
    final org.jbox2d.dynamics.Body jb;
    final Array fixtures = new Array();
    Object userData;
    boolean destroyed;

    Body(World world, org.jbox2d.dynamics.Body jb) {
        this.world = world;
        this.jb = jb;
        jb.setUserData(this);
    }

    /** getPosition */
    public Vector2 a() {
        Vec2 p = jb.getPosition();
        return new Vector2(p.x, p.y);
    }

    /** getWorldCenter */
    public Vector2 b() {
        Vec2 p = jb.getWorldCenter();
        return new Vector2(p.x, p.y);
    }

    /** getLinearVelocity */
    public Vector2 c() {
        Vec2 v = jb.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    /** getMass */
    public float d() {
        return jb.getMass();
    }

    /** Only printed by the project ("Body without fixture: "); gives the body type. */
    public b e() {
        return b.values()[jb.getType().ordinal()];
    }

    /** getFixtureList, live */
    public Array g() {
        return fixtures;
    }

    /** getUserData */
    public Object i() {
        return userData;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /** setUserData */
    public void a(Object userData) {
        this.userData = userData;
    }

    /** setActive; libGDX sends no end contact when a body is turned off. */
    public void a(final boolean flag) {
        world.unlocked();
        world.silenced(new Runnable() {
            public void run() {
                jb.setActive(flag);
            }
        });
    }

    /** setGravityScale */
    public void a(float scale) {
        jb.setGravityScale(scale);
    }

    /** setTransform(x, y, angle 0) */
    public void a(float x, float y) {
        world.unlocked();
        jb.setTransform(new Vec2(x, y), 0f);
    }

    /** setLinearVelocity */
    public void b(float vx, float vy) {
        jb.setLinearVelocity(new Vec2(vx, vy));
    }

    /** setLinearVelocity */
    public void a(Vector2 v) {
        b(v.x, v.y);
    }

    /** applyLinearImpulse(impulse, point, wake) */
    public void a(Vector2 impulse, Vector2 point) {
        jb.applyLinearImpulse(new Vec2(impulse.x, impulse.y), new Vec2(point.x, point.y));
    }

    /** createFixture(shape, density 0) */
    public Fixture a(Shape shape) {
        world.unlocked();
        return add(jb.createFixture(shape.js, 0f));
    }

    /** createFixture(FixtureDef) */
    public Fixture a(FixtureDef def) {
        world.unlocked();
        org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
        d.shape = def.shape.js;
        d.friction = def.b;
        d.restitution = def.c;
        d.density = def.d;
        d.isSensor = def.isSensor;
        return add(jb.createFixture(d));
    }

    public Fixture createFixture(FixtureDef def) {
        return a(def);
    }

    /** destroyFixture; libGDX sends no end contact for it. */
    public void a(final Fixture fixture) {
        world.unlocked();
        world.silenced(new Runnable() {
            public void run() {
                jb.destroyFixture(fixture.jf);
            }
        });
        fixtures.removeValue(fixture, true);
        fixture.userData = null;
    }

    private Fixture add(org.jbox2d.dynamics.Fixture jf) {
        Fixture fixture = new Fixture(this, jf);
        fixtures.add(fixture);
        return fixture;
    }
}
