/*
 * Builds once the shared data for placing and simulating pyramid blocks and the items on them:
 * sizes from the layout config, column x offsets, sprites, and reusable Box2D body and fixture
 * templates. Field initializers, including the config lookup, run before the constructor body, so
 * the constructor can already use blockWidth and the physics sizes. dispose frees the two shapes
 * that blockFixture and itemFixture point at, so it belongs after the last fixture is made from
 * them.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * 블록의 물리와 스프라이트 인스턴스를 제공해주는 팩토리 클래스
 */
public final class BlockDefinition
{
    public BlockDefinition()
    {
        //-----------------------------------------------
        // 블록 컬럼의 오프셋 사전계산
        //-----------------------------------------------
        for(int aColumn = -4; aColumn < 4; ++aColumn)
        {
            // Index 0..7 maps columns -4..3, so index 4 is column zero; with a blockWidth of 64,
            // index 0 holds -256, index 4 holds 0 and index 7 holds 192.
            columnOffsets[aColumn + 4] = blockWidth * aColumn;
        }

        //-----------------------------------------------
        // 스프라이트 초기화
        //-----------------------------------------------
        blockSprite = config.getTextureRegion("BLOCK");

        // Slot 0 is the coin and slot 1 the heart, the same order as itemSprites, so one item
        // index selects both the imprint and the item sprite.
        imprintSprites = new TextureRegion[2];
        imprintSprites[0] = config.getTextureRegion("COIN_IMPRINT");
        imprintSprites[1] = config.getTextureRegion("HEART_IMPRINT");

        itemSprites = new TextureRegion[2];
        itemSprites[0] = config.getTextureRegion("COIN");
        itemSprites[1] = config.getTextureRegion("HEART");

        //-----------------------------------------------
        // 물리 모델 초기화
        //-----------------------------------------------
        bodyDef = new BodyDef();
        // Kinematic blocks move only by the velocity set on them and ignore gravity and collision
        // forces.
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        bodyDef.linearDamping = 0.0f;
        bodyDef.angularDamping = 0.0f;
        bodyDef.fixedRotation = true;

        // Block box shape & fixture (all coefficients zero)
        blockShape = new PolygonShape();
        // setAsBox takes half extents, so the box spans the full physics width and height,
        // centered on the body origin with no rotation.
        blockShape.setAsBox(physicsWidth / 2.0f, physicsHeight / 2.0f, new Vector2(0.0f, 0.0f), 0);

        blockFixture = new FixtureDef();
        blockFixture.shape = blockShape;
        blockFixture.density = 0.0f;
        blockFixture.friction = 0.0f;
        blockFixture.restitution = 0.0f;

        // Circular item sensor shape
        itemShape = new CircleShape();
        itemShape.setRadius(config.getBox2dValue("ITEM_WIDTH") / 2);

        itemFixture = new FixtureDef();
        itemFixture.shape = itemShape;
        // As a sensor the item circle reports contacts without pushing other bodies; its radius is
        // half the Box2D item width, so its diameter equals that width.
        itemFixture.isSensor = true;
    }
    public final void dispose()
    {
        itemShape.dispose();
        blockShape.dispose();
    }

    private UiLayout config = GameContext.getInstance().getConfig();

    public int 	blockWidth = Math.round(config.getValueOrDefault("BLOCK", "WIDTH"));
    public int	blockHeight = Math.round(config.getValueOrDefault("BLOCK", "HEIGHT"));
    public float physicsWidth = config.getBox2dSuffixedValue("BLOCK", "WIDTH");
    public float physicsHeight = config.getBox2dSuffixedValue("BLOCK", "HEIGHT");
    public float imprintWidth = config.getValue("IMPRINT_WIDTH");
    public float imprintHeight = config.getValue("IMPRINT_HEIGHT");
    public float itemWidth = config.getValue("ITEM_WIDTH");
    /**
     * Reads the same ITEM_WIDTH key as itemWidth, so both fields hold the same value.
     */
    public float itemSize = config.getValue("ITEM_WIDTH");

    public int[] columnOffsets = new int[8];

    public TextureRegion blockSprite;
    public TextureRegion[] imprintSprites;
    public TextureRegion[] itemSprites;

    public BodyDef bodyDef;

    private PolygonShape blockShape;
    public FixtureDef blockFixture;

    private CircleShape itemShape;
    public FixtureDef itemFixture;


}
