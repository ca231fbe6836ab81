/*
 * Loads once the mummy body sprite, its eye sprites and pixel layout values from the layout
 * config; it builds no physics. Every size and offset is rounded to a whole number but kept as a
 * float.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class MummyDefinition
{
    public MummyDefinition()
    {
        // Slot 0 holds the body; eye sprites are not in suffix order: slot 3 holds EYES_0, slot 1
        // EYES_1 and slot 2 EYES_2.
        sprites[0] = config.getTextureRegion("MUMMY");
        sprites[3] = config.getTextureRegion("MUMMY_EYES_0");
        sprites[1] = config.getTextureRegion("MUMMY_EYES_1");
        sprites[2] = config.getTextureRegion("MUMMY_EYES_2");

        width = Math.round( config.getValueOrDefault("MUMMY", "WIDTH") );
        height = Math.round( config.getValueOrDefault("MUMMY", "HEIGHT") );
        tileOffsetX = Math.round( config.getValueOrDefault("MUMMY", "TILE_OFFSET_X") );
        tileOffsetY = Math.round( config.getValueOrDefault("MUMMY", "TILE_OFFSET_Y") );

        // Eye values come from the separate MUMMY_EYES section rather than MUMMY.
        eyesWidth = Math.round( config.getValueOrDefault("MUMMY_EYES", "WIDTH") );
        eyesHeight = Math.round( config.getValueOrDefault("MUMMY_EYES", "HEIGHT") );
        eyesSpriteOffsetX = Math.round( config.getValueOrDefault("MUMMY_EYES", "SPRITE_OFFSET_X") );
        eyesSpriteOffsetY = Math.round( config.getValueOrDefault("MUMMY_EYES", "SPRITE_OFFSET_Y") );
        eyesHalfRangeX  = Math.round( config.getValueOrDefault("MUMMY_EYES", "HALF_RANGE_X") );
        eyesHalfRangeY = Math.round( config.getValueOrDefault("MUMMY_EYES", "HALF_RANGE_Y") );
        eyesLookLength = Math.round( config.getValueOrDefault("MUMMY_EYES", "LOOK_LENGTH") );


    }

    private UiLayout config = GameContext.getInstance().getConfig();

    TextureRegion[] sprites = new TextureRegion[4];

    public float width;
    public float height;
    public float tileOffsetX;
    public float tileOffsetY;

    public float eyesWidth;
    public float eyesHeight;
    public float eyesSpriteOffsetX;
    public float eyesSpriteOffsetY;
    public float eyesHalfRangeX;
    public float eyesHalfRangeY;
    public float eyesLookLength;
}
