package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's Batch under its obfuscated names, an extension of the real Batch:
 * a() begin, b() end, c() getColor (as a fresh copy), d() dispose, a(r, g, b, a) and a(Color)
 * setColor, a(region|texture, ...) draw, a(shader) setShader, a(matrix) setProjectionMatrix.
 */
public interface d extends Batch {

    default void a() {
        begin();
    }

    default void b() {
        end();
    }

    default com.badlogic.gdx.graphics.b c() {
        return new com.badlogic.gdx.graphics.b(getColor());
    }

    default void d() {
        dispose();
    }

    default void a(float red, float green, float blue, float alpha) {
        setColor(red, green, blue, alpha);
    }

    default void a(Color color) {
        setColor(color);
    }

    default void a(TextureRegion region, float x, float y, float width, float height) {
        draw(region, x, y, width, height);
    }

    default void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    default void a(com.badlogic.gdx.graphics.Texture texture, float x, float y, float width, float height) {
        draw(texture, x, y, width, height);
    }

    default void a(com.badlogic.gdx.graphics.glutils.m shader) {
        setShader(shader);
    }

    default void a(Matrix4 projection) {
        setProjectionMatrix(projection);
    }
}
