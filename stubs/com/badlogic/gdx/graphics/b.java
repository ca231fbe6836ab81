package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Color under its obfuscated name, a real Color: p, q, r, s are the r, g, b, a
 * the project reads and writes. The real fields are kept equal to them on construction and on
 * syncWith; the statics b, g, i are WHITE, LIGHT_GRAY (guessed) and DARK_GRAY (guessed).
 */
public class b extends Color {
    public static final b b = new b(Color.WHITE);
    public static final b g = new b(Color.LIGHT_GRAY);
    public static final b i = new b(Color.DARK_GRAY);

    public float p;
    public float q;
    public float r;
    public float s;

    /** p, q, r, s as of the last copy from a real colour. */
    private float syncedP, syncedQ, syncedR, syncedS;

    public b(float red, float green, float blue, float alpha) {
        this(new Color(red, green, blue, alpha));
    }

    /** A copy of a real colour. */
    public b(Color color) {
        copy(color);
    }

    /**
     * Keeps this copy and a real colour in step: p..s the project changed since the last sync go
     * to the real colour, otherwise the real colour's values (changed by actions, say) come here.
     */
    public b syncWith(Color color) {
        if (p != syncedP || q != syncedQ || r != syncedR || s != syncedS) {
            color.set(p, q, r, s);
        }
        copy(color);
        return this;
    }

    private void copy(Color color) {
        set(color);
        syncedP = p = color.r;
        syncedQ = q = color.g;
        syncedR = r = color.b;
        syncedS = s = color.a;
    }
}
