package com.badlogic.gdx.physics.box2d;

/** Stand-in for an obfuscated Box2D class the project only constructs (GameScreen); it does nothing. */
public class c {
}
