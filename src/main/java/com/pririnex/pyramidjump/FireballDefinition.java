/*
 * Builds once what every fireball shares: a three-frame animation, the pixel draw size with
 * precomputed halves, and a zero-gravity dynamic sensor body template with a circular fixture.
 * FireballActor reads these package-private fields and calls frameAt; dispose frees the circle
 * shape that fixtureDef points at, so it belongs after the last fireball body is created.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * 파이어볼 파티클의 물리와 애니메이션 제공하는 팩토리 클래스
 */
public final class FireballDefinition
{
    public FireballDefinition()
    {
        frames[0] = config.getTextureRegion("FIREBALL_0");
        frames[1] = config.getTextureRegion("FIREBALL_1");
        frames[2] = config.getTextureRegion("FIREBALL_2");

        animation = new Animation(0.3f, frames);
        // Ping-pong with three frames at 0.3 s each plays frames 0, 1, 2, 1 and repeats every 1.2
        // s; at 1.0 s elapsed, frame 1 is shown.
        animation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        width = config.getValueOrDefault("FIREBALL", "WIDTH");
        height = config.getValueOrDefault("FIREBALL", "HEIGHT");
        // Halves are stored once so drawing can center the sprite without dividing every frame.
        halfWidth = width/2.0f;
        halfHeight = height/2.0f;

        bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.linearDamping = 0.0f;
        bodyDef.angularDamping = 0.0f;
        bodyDef.gravityScale = 0.0f;
        bodyDef.fixedRotation = true;

        shape = new CircleShape();
        shape.setRadius( config.getBox2dSuffixedValue("FIREBALL", "RADIUS") );

        fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.isSensor = true;
    }

    public final TextureRegion frameAt(float tElapsed)
    {
        return animation.getKeyFrame(tElapsed, true);
    }

    public final void dispose()
    {
        shape.dispose();
    }

    private UiLayout config = GameContext.getInstance().getConfig();

    private TextureRegion[] frames = new TextureRegion[3];
    private Animation<TextureRegion> animation;

    float width;
    float height;
    float halfWidth;
    float halfHeight;

    public BodyDef bodyDef;
    private CircleShape shape;
    public FixtureDef fixtureDef;
}
