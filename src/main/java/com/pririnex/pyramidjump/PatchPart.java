/*
 * One nine-patch slice: its texture region plus the size and position that NinePatchLayout.layout
 * sets.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class PatchPart {
    TextureRegion region;
    float width, height;
    float x, y;

    final NinePatchLayout parent;

    PatchPart(NinePatchLayout parent) {
        this.parent = parent;
    }
}
