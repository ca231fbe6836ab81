package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.utils.viewport.ScalingViewport;

/** Stand-in for libGDX's ScalingViewport under its obfuscated name, a real one. */
public class a extends ScalingViewport {

    public a(com.badlogic.gdx.utils.bg scaling, float worldWidth, float worldHeight, com.badlogic.gdx.graphics.h camera) {
        super(scaling.scaling, worldWidth, worldHeight, camera);
    }
}
