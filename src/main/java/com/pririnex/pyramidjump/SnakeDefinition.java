/*
 * Collects the snake's pixel size and origin, the offsets used to place it relative to a mummy
 * tile and to launch fireballs, five sprites, and a zero-gravity dynamic body template with two
 * circular sensor fixtures. All values come from the layout config, which the field initializer
 * fetches before the constructor body runs.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public final class SnakeDefinition
{
    public SnakeDefinition()
    {
        //-----------------------------------------------
        // UI 초기화
        //-----------------------------------------------
        width = config.getValueOrDefault("SNAKE", "WIDTH");
        height = config.getValueOrDefault("SNAKE", "HEIGHT");
        originX = config.getValueOrDefault("SNAKE", "ORIGIN_X");
        originY = config.getValueOrDefault("SNAKE", "ORIGIN_Y");

        // Sums the mummy's tile offset and the snake's own dweller offset, so changing either
        // config entry moves the dweller position.
        dwellerOffsetX = config.getValueOrDefault("MUMMY", "TILE_OFFSET_X")
                + config.getValueOrDefault("SNAKE", "DWELLER_OFFSET_X");

        dwellerOffsetY = config.getValueOrDefault("MUMMY", "TILE_OFFSET_Y")
                + config.getValueOrDefault("SNAKE", "DWELLER_OFFSET_Y");

        // Read from the FIREBALL section, not SNAKE.
        snakeOffsetX = config.getValueOrDefault("FIREBALL", "SNAKE_OFFSET_X");
        snakeOffsetY = config.getValueOrDefault("FIREBALL", "SNAKE_OFFSET_Y");

        radius = config.getBox2dSuffixedValue("SNAKE", "RADIUS");

        //-----------------------------------------------
        // 스프라이트 초기화
        //-----------------------------------------------
        sprites[0] = null;
        sprites[1] = config.getTextureRegion("SNAKE_0");
        sprites[2] = config.getTextureRegion("SNAKE_1");
        sprites[3] = config.getTextureRegion("SNAKE_2");
        sprites[4] = config.getTextureRegion("SNAKE_3");
        sprites[5] = config.getTextureRegion("SNAKE_4");

        //-----------------------------------------------
        // 물리/충돌 초기화
        //-----------------------------------------------
        bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.gravityScale = 0.0f;

        bodyShape = new CircleShape();
        // One third of the configured radius: with a radius of 0.9 the body circle is 0.3, while
        // the dweller circle keeps 0.9.
        bodyShape.setRadius(radius / 3.0f);	// small radius

        dwellerShape	= new CircleShape();
        dwellerShape.setRadius(radius);		// wide radius

        bodyFixture = new FixtureDef();
        bodyFixture.shape = bodyShape;
        bodyFixture.isSensor = true;

        dwellerFixture = new FixtureDef();
        dwellerFixture.shape = dwellerShape;
        dwellerFixture.isSensor = true;
    }

    public final TextureRegion getSprite(final int spriteIndex)
    {
        return sprites[spriteIndex];
    }

    private UiLayout config = GameContext.getInstance().getConfig();

    private TextureRegion[] sprites = new TextureRegion[6];

    public float width;
    public float height;
    public float originX;
    public float originY;
    public float dwellerOffsetX;
    public float dwellerOffsetY;
    /**
     * Final, so each must be assigned exactly once in the constructor.
     */
    public final float snakeOffsetX;
    public final float snakeOffsetY;
    public float radius;

    public BodyDef bodyDef;
    CircleShape bodyShape;
    CircleShape dwellerShape;
    public FixtureDef bodyFixture;
    public FixtureDef dwellerFixture;
}
