package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's OrthographicCamera under its obfuscated name, a real one: a position,
 * f combined, j viewportWidth, k viewportHeight; a() update. The obfuscated fields cannot alias the
 * real ones, so every update brings them in step: values the project changed since the last
 * update go to the real camera, otherwise the real values (set by a viewport) come back.
 */
public class h extends OrthographicCamera {
    public final com.badlogic.gdx.math.ai a = new com.badlogic.gdx.math.ai();
    public final Matrix4 f = combined;
    public float j;
    public float k;

    /** a, j, k as of the last update. */
    private float syncedX, syncedY, syncedZ, syncedWidth, syncedHeight;

    public h(float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
        update();
    }

    public void a() {
        update();
    }

    @Override
    public void update(boolean updateFrustum) {
        // The super constructor updates before this class's fields exist.
        if (a == null) {
            super.update(updateFrustum);
            return;
        }
        if (a.a != syncedX || a.b != syncedY || a.c != syncedZ) {
            position.set(a.a, a.b, a.c);
        }
        if (j != syncedWidth || k != syncedHeight) {
            viewportWidth = j;
            viewportHeight = k;
        }
        super.update(updateFrustum);
        syncedX = a.a = position.x;
        syncedY = a.b = position.y;
        syncedZ = a.c = position.z;
        syncedWidth = j = viewportWidth;
        syncedHeight = k = viewportHeight;
    }
}
