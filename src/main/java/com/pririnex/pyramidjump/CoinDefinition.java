/*
 * Holds the shared sprite, pixel size and Box2D templates for flying coins; the field initializers
 * read the sizes from the layout config before the constructor fills in the sprite and physics
 * parts. dispose frees the circle shape that fixtureDef still references, so it belongs after the
 * last coin body is built.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * 코인의 물리와 스프라이트 인스턴스
 */
public final class CoinDefinition
{
    public CoinDefinition()
    {
        //-----------------------------------------------
        // 스프라이트 초기화
        //-----------------------------------------------
        sprite = config.getTextureRegion("COIN");

        //-----------------------------------------------
        // 물리 모델 초기화
        //-----------------------------------------------
        bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.linearDamping = 0.0f;
        bodyDef.angularDamping = 0.0f;
        bodyDef.fixedRotation = true;
        // Zero gravity scale plus zero damping means a coin keeps whatever velocity it is given
        // until that velocity is changed.
        bodyDef.gravityScale = 0.0f;

        // Circular shape
        shape = new CircleShape();
        // Half the Box2D item width as radius makes the circle as wide as the item.
        shape.setRadius(physicsWidth / 2.0f);

        fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.isSensor = true;
    }
    public final void dispose()
    {
        shape.dispose();
    }

    private UiLayout config = GameContext.getInstance().getConfig();

    public int coinWidth = Math.round(config.getValue("ITEM_WIDTH"));
    public int coinHeight = Math.round(config.getValue("ITEM_HEIGHT"));
    public float physicsWidth = config.getBox2dValue("ITEM_WIDTH");
    public float physicsHeight = config.getBox2dValue("ITEM_HEIGHT");

    public TextureRegion sprite;
    public BodyDef bodyDef;
    private CircleShape shape;
    public FixtureDef fixtureDef;
}
