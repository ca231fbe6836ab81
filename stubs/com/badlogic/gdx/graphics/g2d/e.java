package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for the 1.x BitmapFont API under its obfuscated name, over a real BitmapFont. The
 * TextBounds calls gone since 1.6 are measured with a GlyphLayout: a(text) getBounds (one line,
 * cap height high), b(text) getMultiLineBounds. a(batch, text, x, y) draw, b(batch, text, x, y)
 * drawMultiLine, a(batch, text, x, y, width, alignment) drawMultiLine aligned, a(...) setColor,
 * c() getDescent, d() dispose.
 */
public class e {
    public final BitmapFont font;
    private final GlyphLayout layout = new GlyphLayout();

    public e(BitmapFont font) {
        this.font = font;
    }

    public i a(CharSequence text) {
        layout.setText(font, text);
        return new i(layout.width, font.getCapHeight());
    }

    public i b(CharSequence text) {
        layout.setText(font, text);
        return new i(layout.width, layout.height);
    }

    public void a(float red, float green, float blue, float alpha) {
        font.setColor(red, green, blue, alpha);
    }

    public void a(com.badlogic.gdx.graphics.Color color) {
        font.setColor(color);
    }

    public void a(d batch, CharSequence text, float x, float y) {
        font.draw(batch, text, x, y);
    }

    public void b(d batch, CharSequence text, float x, float y) {
        font.draw(batch, text, x, y);
    }

    public void a(d batch, CharSequence text, float x, float y, float alignmentWidth, h alignment) {
        font.draw(batch, text, x, y, alignmentWidth, alignment.align, false);
    }

    public float c() {
        return font.getDescent();
    }

    public void d() {
        font.dispose();
    }
}
