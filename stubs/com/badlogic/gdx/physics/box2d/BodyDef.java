package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's BodyDef under its real name: the obfuscated a plus the real type field. */
public class BodyDef extends a {
    public enum BodyType {
        StaticBody, KinematicBody, DynamicBody
    }

    public BodyType type = BodyType.StaticBody;
}
