/*
 * Reads gem pixel size, tile offsets and Box2D size from the layout config and builds a static,
 * initially asleep sensor box template for gem bodies. Pixel values are rounded to whole numbers
 * but kept as floats.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public final class GemDefinition
{
    public GemDefinition()
    {
        //-----------------------------------------------
        // UI 초기화
        //-----------------------------------------------
        width = Math.round(config.getValue("GEM_WIDTH"));
        height = Math.round(config.getValue("GEM_HEIGHT"));
        tileOffsetX = Math.round(config.getValue("GEM_TILE_OFFSET_X"));
        tileOffsetY = Math.round(config.getValue("GEM_TILE_OFFSET_Y"));

        physicsWidth = config.getBox2dValue("GEM_WIDTH");
        physicsHeight = config.getBox2dValue("GEM_HEIGHT");

        //-----------------------------------------------
        // 물리 초기화
        //-----------------------------------------------
        bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        // Static bodies are not moved by the simulation, and awake false creates the body asleep.
        bodyDef.awake = false;

        shape = new PolygonShape();
        // Half extents give a box of the full physics width and height, centered on the body
        // origin through the zero offset vector, which its field initializer sets before this
        // constructor runs.
        shape.setAsBox(physicsWidth / 2.0f, physicsHeight / 2.0f, offset, 0);

        fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.isSensor = true;
    }

    private UiLayout config = GameContext.getInstance().getConfig();
    private Vector2 offset = new Vector2(0,0);

    public float width;
    public float height;
    public float tileOffsetX;
    public float tileOffsetY;
    public float physicsWidth;
    public float physicsHeight;

    public BodyDef bodyDef;
    PolygonShape shape;
    public FixtureDef fixtureDef;
}
