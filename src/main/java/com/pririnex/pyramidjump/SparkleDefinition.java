/*
 * Loads the two sparkle sprites and the cell size, offset and zone size that SparkleEffect uses to
 * lay out its grid, all from SPARKLE1 entries in the layout config.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class SparkleDefinition
{
    public SparkleDefinition()
    {
        sprites[0] = config.getTextureRegion("SPARKLE1");
        sprites[1] = config.getTextureRegion("SPARKLE2");

        width = config.getValueOrDefault("SPARKLE1", "WIDTH");
        height = config.getValueOrDefault("SPARKLE1", "HEIGHT");

        offsetX = config.getValueOrDefault("SPARKLE1", "OFFSET_X");
        offsetY = config.getValueOrDefault("SPARKLE1", "OFFSET_Y");

    }

    private UiLayout config = GameContext.getInstance().getConfig();

    /**
     * Field initializers run in declaration order, so these rely on config being declared above
     * them.
     */
    final float zoneWidth = config.getValueOrDefault("SPARKLE1", "SPARKLES_ZONE_WIDTH");
    final float zoneHeight = config.getValueOrDefault("SPARKLE1", "SPARKLES_ZONE_HEIGHT");

    TextureRegion[] sprites = new TextureRegion[2];

    float width;
    float height;
    float offsetX;
    float offsetY;
}
