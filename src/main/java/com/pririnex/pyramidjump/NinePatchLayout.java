/*
 * Actor that cuts one texture region into a 3 by 3 grid, using margins from UiLayout, and draws
 * the nine parts to fill a rectangle. The constructor slices the region into PatchPart objects,
 * with index 0 the top-left of the texture and 8 the bottom-right. layout, or resize which wraps
 * it, computes each part's size and place, and draw only renders what layout last set. Part sizes
 * start at 0, so nothing visible is drawn until layout has run.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;

class NinePatchLayout extends Actor {
    private UiLayout resources = GameContext.getInstance().getConfig();
    PatchPart[] patches = new PatchPart[9];
    int regionWidth, regionHeight;

    public NinePatchLayout(String region) {
        TextureRegion patch = resources.getTextureRegion(region);
        // Margins are read as floats and truncated to whole pixels.
        int left = (int) resources.getTypedValue(region, Margin.MarginLeft);
        int top = (int) resources.getTypedValue(region, Margin.MarginTop);
        int right = (int) resources.getTypedValue(region, Margin.MarginRight);
        int bottom = (int) resources.getTypedValue(region, Margin.MarginBottom);
        if (patch == null) throw new IllegalArgumentException("Region cannot be null.");
        regionWidth = patch.getRegionWidth();
        regionHeight = patch.getRegionHeight();
        // The middle sizes are what the margins leave. For example, a 64 wide region with left 10
        // and right 12 gives 42.
        final int middleWidth = regionWidth - left - right;
        final int middleHeight = regionHeight - top - bottom;

        // Every slot gets a PatchPart, so any part whose size is 0 keeps an empty region.
        final TextureRegion empty = new TextureRegion(patch, 0, 0, 0, 0);
        for (int i = 0; i < patches.length; i++) {
            patches[i] = new PatchPart(this);
            patches[i].region = empty;
        }
        // TextureRegion y counts down from the region's top, so y 0 is the top strip. The three if
        // blocks cut the top, middle and bottom rows.
        if (top > 0) {
            if (left > 0) {
                patches[0].region = new TextureRegion(patch, 0, 0, left, top);
            }
            if (middleWidth > 0) {
                patches[1].region = new TextureRegion(patch, left,
                        0, middleWidth, top);
            }
            if (right > 0) {
                patches[2].region = new TextureRegion(patch, left + middleWidth,
                        0, right, top);
            }
        }
        if (middleHeight > 0) {
            if (left > 0) {
                patches[3].region = new TextureRegion(patch, 0, top,
                        left, middleHeight);
            }
            if (middleWidth > 0) {
                patches[4].region = new TextureRegion(patch, left, top, middleWidth,
                        middleHeight);
            }
            if (right > 0) {
                patches[5].region = new TextureRegion(patch, left + middleWidth, top,
                        right, middleHeight);
            }
        }
        if (bottom > 0) {
            if (left > 0) {
                patches[6].region = new TextureRegion(patch, 0, top + middleHeight,
                        left, bottom);
            }
            if (middleWidth > 0) {
                patches[7].region = new TextureRegion(patch, left, top + middleHeight,
                        middleWidth, bottom);
            }
            if (right > 0) {
                patches[8].region = new TextureRegion(patch, left + middleWidth,
                        top + middleHeight, right, bottom);
            }
        }

        // When only a right column has content, its parts move into the middle column, which
        // layout stretches to the leftover width, and the right slots become empty.
        if (left == 0 && middleWidth == 0) {
            patches[1].region = patches[2].region;
            patches[4].region = patches[5].region;
            patches[7].region = patches[8].region;
            patches[2].region = empty;
            patches[5].region = empty;
            patches[8].region = empty;
        }
        // In the same way, when only a bottom row has content, its parts move into the middle row
        // and the bottom slots become empty.
        if (top == 0 && middleHeight == 0) {
            patches[3].region = patches[6].region;
            patches[4].region = patches[7].region;
            patches[5].region = patches[8].region;
            patches[6].region = empty;
            patches[7].region = empty;
            patches[8].region = empty;
        }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        for (int i = 0; i < patches.length; i++) {
            // All nine slots are drawn each time, and empty ones use the empty region.
            batch.draw(patches[i].region, patches[i].x, patches[i].y,
                    patches[i].width, patches[i].height);
        }
    }

    /**
     * bounds is read and not kept, so every change of size needs a new call.
     */
    public void layout(Rectangle bounds) {
        // One factor, bounds.height over regionHeight, scales both sides of every edge part. For
        // example, 90 over 30 gives 3, so a 10x10 corner becomes 30x30.
        final float scale = bounds.height / (float) regionHeight;
        patches[0].height = patches[0].region.getRegionHeight() * scale;
        patches[0].width = patches[0].region.getRegionWidth() * scale;

        // Middle-row parts are scaled, not stretched. Top, middle and bottom heights sum to
        // regionHeight, so the scaled rows fill exactly bounds.height.
        patches[3].height = patches[3].region.getRegionHeight() * scale;
        patches[3].width = patches[3].region.getRegionWidth() * scale;

        patches[6].height = patches[6].region.getRegionHeight() * scale;
        patches[6].width = patches[6].region.getRegionWidth() * scale;

        patches[2].height = patches[2].region.getRegionHeight() * scale;
        patches[2].width = patches[2].region.getRegionWidth() * scale;

        patches[5].height = patches[5].region.getRegionHeight() * scale;
        patches[5].width = patches[5].region.getRegionWidth() * scale;

        patches[8].height = patches[8].region.getRegionHeight() * scale;
        patches[8].width = patches[8].region.getRegionWidth() * scale;

        // The middle column takes whatever is left of bounds.width after the scaled left and right
        // columns.
        final float middleWidth = bounds.width - patches[0].width - patches[2].width;
        // For example, bounds.width 200 with 30 wide side columns leaves 140. Each middle part
        // copies the height of the left part in its row.
        patches[1].height = patches[0].height;
        patches[1].width = middleWidth;

        patches[4].height = patches[3].height;
        patches[4].width = middleWidth;

        patches[7].height = patches[6].height;
        patches[7].width = middleWidth;

        // Rows stack upward from bounds.y, bottom row first. Each y depends on the row below, so
        // this order must be kept.
        patches[6].x = bounds.x;
        patches[6].y = bounds.y;
        patches[3].x = bounds.x;
        patches[3].y = patches[6].y + patches[6].height;
        patches[0].x = bounds.x;
        patches[0].y = patches[3].y + patches[3].height;

        // Columns are placed left to right in the same way, each x taken from the column before
        // it.
        patches[7].x = patches[6].x + patches[6].width;
        patches[7].y = bounds.y;
        patches[4].x = patches[7].x;
        patches[4].y = patches[7].y + patches[7].height;
        patches[1].x = patches[7].x;
        patches[1].y = patches[4].y + patches[4].height;

        patches[8].x = patches[7].x + patches[7].width;
        patches[8].y = bounds.y;
        patches[5].x = patches[8].x;
        patches[5].y = patches[8].y + patches[8].height;
        patches[2].x = patches[8].x;
        patches[2].y = patches[5].y + patches[5].height;
    }

    public void resize(float x, float y, float width, float height) {
        // Packs the four values into a new Rectangle and lays out with it.
        Rectangle newBounds = new Rectangle();
        newBounds.x = x;
        newBounds.y = y;
        newBounds.width = width;
        newBounds.height = height;
        layout(newBounds);
    }
}
