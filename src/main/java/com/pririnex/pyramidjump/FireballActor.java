/*
 * Runs one fireball on the stage: the constructor creates a sensor body from the shared
 * FireballDefinition at a position in Box2D units, starts it at the given velocity and plays its
 * sound. Each act call advances the animation, re-applies the velocity and copies the body
 * position, scaled to pixels, onto the actor; draw centers the current frame on that point.
 * release hands the body to the removal queue, stops the sound and detaches the actor.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

public final class FireballActor extends Actor
{
    /**
     * startVelocity is kept by reference, so later changes to that vector change what is applied
     * each frame.
     */
    public FireballActor(final Vector2 position, final Vector2 startVelocity)
    {
        //-----------------------------------------------
        // 구성
        //-----------------------------------------------
        velocity = startVelocity;

        //-----------------------------------------------
        // 물리 객체 생성
        //-----------------------------------------------
        BodyDef tBodyDef = definition.bodyDef;

        // This writes into the BodyDef shared by all fireballs, so each new fireball overwrites
        // the position the previous one left there; createBody reads it at the moment of the call.
        tBodyDef.position.set(position);

        try
        {
            body = GameContext.getInstance().getWorld().createBody(tBodyDef);
        }
        catch(Exception error)
        {
            System.out.println("=======================================");
            System.out.println(" -- NEW FIREBALL BODY COULD NOT BE CREATED -- ");
            System.out.println(" error = " + error.getLocalizedMessage());
            System.out.println(" World object = " + GameContext.getInstance().getWorld());
            System.out.println("=======================================");
        }

        body.createFixture(definition.fixtureDef).setUserData("Fireball");
        // Storing the actor on the body lets code that holds only the body reach this actor
        // through getUserData.
        body.setUserData(this);

        //-----------------------------------------------
        // 물리 타겟 벡터 적용
        //-----------------------------------------------
        body.setLinearVelocity(velocity);

        //-----------------------------------------------
        // 사운드 재생
        //-----------------------------------------------
        soundId = GameContext.getInstance().getAudio().playSound("FIREBALL");
    }

    /**
     * Velocity is set again every frame so the body keeps following the current contents of the
     * shared velocity vector rather than what the physics step left.
     */
    @Override
    public final void act(float tDelta)
    {
        //-----------------------------------------------
        // 업데이트 time and 파이어볼 애니메이션 프레임
        //-----------------------------------------------
        animationTime += tDelta;
        frame = definition.frameAt(animationTime);

        //-----------------------------------------------
        // 물리 타겟 벡터 재적용
        //-----------------------------------------------
        body.setLinearVelocity(velocity);

        //-----------------------------------------------
        // 스테이지 포지션 actor업데이트
        //-----------------------------------------------
        setPosition(body.getPosition().x * pixelsPerMeter,
                body.getPosition().y * pixelsPerMeter);
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha)
    {
        // Subtracting half the size centers the frame on the actor position; a 32-pixel-wide
        // fireball at x 100 is drawn from x 84.
        float x = getX() - definition.halfWidth;
        float y = getY() - definition.halfHeight;

        batch.draw(frame, x, y, definition.width, definition.height);
    }

    public final void release()
    {
        // Destruction is queued instead of done here, and the sound is stopped by the id saved at
        // construction so only this fireball's playback ends.
        GameContext.getInstance().getBodyRemovalQueue().scheduleDestroy(body);

        GameContext.getInstance().getAudio().stopSound("FIREBALL", soundId);

        remove();
    }

    private FireballDefinition definition = GameContext.getInstance().getFireballDefinition();

    private TextureRegion frame;
    private float animationTime = 0;

    /**
     * Field initializers run before the constructor body, so definition and pixelsPerMeter are
     * ready when the constructor and act use them.
     */
    private float pixelsPerMeter = GameContext.getInstance().getPixelsPerUnit();

    private final Vector2 velocity;

    private Body body;
    long soundId;
}
