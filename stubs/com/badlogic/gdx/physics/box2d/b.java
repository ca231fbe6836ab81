package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's BodyDef.BodyType under its obfuscated name. */
public enum b {
    StaticBody, KinematicBody, DynamicBody
}
