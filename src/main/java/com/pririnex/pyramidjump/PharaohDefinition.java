/*
 * Loads once the pharaoh sprite, eye sprites, pixel layout values and Box2D size from the layout
 * config, and builds a zero-gravity dynamic sensor body template. Pixel values are rounded to
 * whole numbers but stored as floats. config is set at the start of the constructor, before any
 * lookup, while origin comes from its field initializer, which runs earlier still.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public final class PharaohDefinition
{
    public PharaohDefinition()
    {
        //-----------------------------------------------
        // UI 정의 초기화
        //-----------------------------------------------
        config = GameContext.getInstance().getConfig();

        //-----------------------------------------------
        // 텍스춰 초기화
        //-----------------------------------------------
        sprite =  config.getTextureRegion("PHARAOH");
        // Slot 0 is left null so the eye sprites occupy slots 1 to 4, EYES_0 through EYES_3.
        eyeSprites[0] = null;
        eyeSprites[1] = config.getTextureRegion("PHARAOH_EYES_0");
        eyeSprites[2] = config.getTextureRegion("PHARAOH_EYES_1");
        eyeSprites[3] = config.getTextureRegion("PHARAOH_EYES_2");
        eyeSprites[4] = config.getTextureRegion("PHARAOH_EYES_3");

        //-----------------------------------------------
        // UI 오브젝트 초기화
        //-----------------------------------------------
        width = Math.round( config.getValueOrDefault("PHARAOH", "WIDTH") );
        height = Math.round( config.getValueOrDefault("PHARAOH", "HEIGHT") );
        tileOffsetX = Math.round(config.getValueOrDefault("PHARAOH", "TILE_OFFSET_X"));
        tileOffsetY = Math.round(config.getValueOrDefault("PHARAOH", "TILE_OFFSET_Y"));

        eyesWidth = Math.round( config.getValueOrDefault("PHARAOH_EYES", "WIDTH") );
        eyesHeight = Math.round( config.getValueOrDefault("PHARAOH_EYES", "HEIGHT") );
        eyesSpriteOffsetX = Math.round( config.getValueOrDefault("PHARAOH_EYES", "SPRITE_OFFSET_X") );
        eyesSpriteOffsetY = Math.round( config.getValueOrDefault("PHARAOH_EYES", "SPRITE_OFFSET_Y") );

        //-----------------------------------------------
        // 파라오의 충돌 영역 정의
        //-----------------------------------------------
        physicsWidth = config.getBox2dSuffixedValue("PHARAOH", "WIDTH");
        physicsHeight = config.getBox2dSuffixedValue("PHARAOH", "HEIGHT");

        // 파라오 물리 동작 정의
        bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // Gravity scale zero keeps the body from falling; it moves only by velocities or positions
        // set elsewhere.
        bodyDef.gravityScale = 0.0f;

        // 파라오 물리 모양 정의
        shape = new PolygonShape();
        // A half-height of 0.45 times the physics height makes the sensor box 90% as tall as the
        // pharaoh, centered on the body; with a physics height of 2.0 the box is 1.8 tall at full
        // width.
        shape.setAsBox(physicsWidth / 2.0f, 0.45f * physicsHeight, origin, 0);

        fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.isSensor = true;
    }

    /**
     * 눈 스프라이트 플레이스 홀더는 0 ~ n 일때 1부터 시작
     */
    public final TextureRegion getEyeSprite(final int spriteNumber)
    {
        // Valid numbers are 1 to 4; 0 returns null and any number outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return eyeSprites[spriteNumber];
    }

    private UiLayout config;
    private Vector2 origin = new Vector2(0,0);

    TextureRegion sprite;

    public float width;
    public float eyesWidth;
    public float height;
    public float eyesHeight;
    public float tileOffsetX;
    public float tileOffsetY;
    public float eyesSpriteOffsetX;
    public float eyesSpriteOffsetY;

    public float physicsWidth;
    public float physicsHeight;

    private TextureRegion[] eyeSprites = new TextureRegion[5];

    public BodyDef bodyDef;
    PolygonShape shape;
    public FixtureDef fixtureDef;
}
