package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's SpriteBatch under its obfuscated name: a real SpriteBatch with the Batch names of d. */
public class ac extends SpriteBatch implements d {

    public ac() {
        super();
    }
}
