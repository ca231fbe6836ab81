package com.badlogic.gdx.graphics.g2d.freetype;

/**
 * Stand-in for libGDX's FreeTypeFontGenerator under its obfuscated name, over the real one:
 * a(parameter) generateFont, d() dispose.
 */
public class c {
    private final FreeTypeFontGenerator generator;

    public c(com.badlogic.gdx.files.FileHandle file) {
        generator = new FreeTypeFontGenerator(file);
    }

    public com.badlogic.gdx.graphics.g2d.e a(f parameter) {
        FreeTypeFontGenerator.FreeTypeFontParameter real = new FreeTypeFontGenerator.FreeTypeFontParameter();
        real.size = parameter.a;
        return new com.badlogic.gdx.graphics.g2d.e(generator.generateFont(real));
    }

    public void d() {
        generator.dispose();
    }
}
