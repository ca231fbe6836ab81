package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;

/**
 * Stand-in for libGDX's Box2D World (obfuscated members), doing the physics through JBox2D.
 * a(f) setContactListener, a(a) createBody, a(Body) destroyBody, a(Array) getBodies, a() step,
 * b() getGravity, d() dispose. Like libGDX, the listener gets one reused Contact; a game
 * RuntimeException thrown in a callback is held until the JBox2D call returns, then rethrown.
 */
public class World {
    final org.jbox2d.dynamics.World jw;
    final ContactListener bridge;
    private final Contact contact = new Contact();
    private f listener;
    private RuntimeException pending;

    public World(Vector2 gravity) {
        this(gravity.x, gravity.y);
    }

    private World(float gx, float gy) {
        jw = new org.jbox2d.dynamics.World(new Vec2(gx, gy));
        bridge = new ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                if (listener == null) return;
                contact.jc = c;
                try {
                    listener.a(contact);
                } catch (RuntimeException e) {
                    if (pending == null) pending = e;
                }
            }

            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
                if (listener == null) return;
                contact.jc = c;
                try {
                    listener.b(contact);
                } catch (RuntimeException e) {
                    if (pending == null) pending = e;
                }
            }

            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, Manifold m) {
            }

            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, ContactImpulse i) {
            }
        };
        jw.setContactListener(bridge);
    }

    /** setContactListener */
    public void a(f listener) {
        this.listener = listener;
    }

    /** createBody; a BodyDef takes its type from type, a plain a from a. */
    public Body a(a def) {
        unlocked();
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = org.jbox2d.dynamics.BodyType.values()[
                def instanceof BodyDef ? ((BodyDef) def).type.ordinal() : def.a.ordinal()];
        d.position.set(def.b_3.x, def.b_3.y);
        d.linearDamping = def.f;
        d.angularDamping = def.g;
        d.awake = def.i;
        d.fixedRotation = def.j;
        d.gravityScale = def.m;
        return new Body(this, jw.createBody(d));
    }

    public Body createBody(BodyDef def) {
        return a((a) def);
    }

    /**
     * destroyBody. End contacts fire with the user data still set (as in libGDX); afterwards the
     * user data is dropped and g() is empty. A second destroy does nothing.
     */
    public void a(Body body) {
        unlocked();
        if (body.destroyed) return;
        body.destroyed = true;
        jw.destroyBody(body.jb);
        body.userData = null;
        for (int i = 0; i < body.fixtures.size; i++) {
            ((Fixture) body.fixtures.get(i)).userData = null;
        }
        body.fixtures.clear();
        rethrow();
    }

    /** getBodies: clears out, then adds every body in the world. */
    @SuppressWarnings("unchecked")
    public void a(Array out) {
        out.clear();
        for (org.jbox2d.dynamics.Body b = jw.getBodyList(); b != null; b = b.getNext()) {
            out.add(b.getUserData());
        }
    }

    /** step(1/45 s, 6 velocity, 2 position iterations) */
    public void a() {
        jw.step(1f / 45f, 6, 2);
        rethrow();
    }

    /** getGravity, as a new Vector2 */
    public Vector2 b() {
        Vec2 g = jw.getGravity();
        return new Vector2(g.x, g.y);
    }

    /** dispose: nothing native to free; the listener is dropped. */
    public void d() {
        listener = null;
    }

    /** JBox2D ignores these calls silently inside a step; libGDX code must defer them. */
    void unlocked() {
        if (jw.isLocked()) throw new IllegalStateException("World is locked (called inside a step)");
    }

    /** Runs a JBox2D call with the listener off: libGDX sends no end contact for it. */
    void silenced(Runnable r) {
        jw.setContactListener(null);
        try {
            r.run();
        } finally {
            jw.setContactListener(bridge);
        }
    }

    private void rethrow() {
        RuntimeException e = pending;
        pending = null;
        if (e != null) throw e;
    }
}
