package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's FixtureDef: shape, b friction, c restitution, d density, isSensor. */
public class FixtureDef {
    public Shape shape;
    public float b = 0.2f;
    public float c;
    public float d;
    public boolean isSensor;
}
