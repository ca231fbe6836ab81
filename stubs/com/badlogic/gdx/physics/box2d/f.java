package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D ContactListener under its obfuscated name: a beginContact, b endContact. */
public interface f {
    void a(Contact contact);

    void b(Contact contact);
}
