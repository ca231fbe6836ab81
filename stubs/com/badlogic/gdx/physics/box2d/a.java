package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for libGDX's BodyDef under its obfuscated name, with the fields the project writes:
 * a type, b_3 position, f linearDamping, g angularDamping, i awake, j fixedRotation, m gravityScale.
 */
public class a {
    public b a = b.StaticBody;
    public final Vector2 b_3 = new Vector2();
    public float f;
    public float g;
    public boolean i = true;
    public boolean j;
    public float m = 1f;
}
