package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Pixmap under its obfuscated name, a real Pixmap: a() fill,
 * a(Color) setColor, a(alpha) setColor(0, 0, 0, alpha) (the other three values were folded away;
 * black is a guess), d() dispose.
 */
public class i extends Pixmap {

    public i(int width, int height, k format) {
        super(width, height, Format.valueOf(format.name()));
    }

    public void a() {
        fill();
    }

    public void a(float alpha) {
        setColor(0, 0, 0, alpha);
    }

    public void a(Color color) {
        setColor(color);
    }

    public void d() {
        dispose();
    }
}
