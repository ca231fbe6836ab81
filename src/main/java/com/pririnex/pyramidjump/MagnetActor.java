/*
 * Drives the magnet effect: coins spawned as zero-gravity sensor bodies are kept in a list, pulled
 * each frame straight toward the hero's body at a fixed speed, and drawn with an animated trail
 * plus a pulsing tinted circle at the magnet point. act must run before draw, because draw uses
 * the player position that act stores. setPosition only records the magnet point, which draw uses
 * instead of the Actor's own x and y.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;
import java.util.Iterator;

final class MagnetActor extends Actor
{
    public MagnetActor()
    {
        //-----------------------------------------------
        // 시스템 레퍼런스 초기화
        //-----------------------------------------------
        config = GameContext.getInstance().getConfig();
        coinDef = GameContext.getInstance().getCoinDefinition();
        pixelsPerMeter = GameContext.getInstance().getPixelsPerUnit();

        //-----------------------------------------------
        // 매그넷 액터 초기화
        //-----------------------------------------------
        magnetRadius = config.getValueOrDefault("MAGNET_CIRCLE", "RADIUS");
        // Pulse amplitude is a tenth of the radius; with the pulse centered on 0.9 of the radius,
        // the circle swings between 0.8 and 1.0 times the radius, for example 80 to 100 pixels for
        // a radius of 100.
        pulseAmplitude = magnetRadius * 0.1f;

        //-----------------------------------------------
        // 매그넷 인력 설정
        //-----------------------------------------------
        attractStrength = 5.0f;

        //-----------------------------------------------
        // 매그넷 펄스 설정
        //-----------------------------------------------
        angularSpeed = 1.2566371f;		// Full revolution per 5 seconds.

        //-----------------------------------------------
        // 매그넷 효과 에니메이션 초기화
        //-----------------------------------------------
        frameWidth = config.getValue("MAGNETIZM_FRAME_WIDTH");
        frameHeight = config.getValue("MAGNETIZM_FRAME_HEIGHT");

        magnetFrames = new TextureRegion[20];
        for(int frameIndex = 0; frameIndex < 20; ++frameIndex)
        {
            magnetFrames[frameIndex] = config.getTextureRegion("MAGNETIZM_" + frameIndex);
        }
        circleSprite = config.getTextureRegion("MAGNET_CIRCLE");

        coins = new ArrayList();

        pullDirection = new Vector2();

        toPlayerDirection = new Vector2();
        referenceDirection = new Vector2(-1.0f , 0.0f);
    }

    @Override
    public final void act(final float tDelta)
    {
        // 업데이트 time
        time += tDelta;
        frameTimer += tDelta;


        // 매그넷으로 코인 이송
        playerPosition = GameContext.getInstance().getHero().getBody().getPosition();

        // collectCoin must not run inside this loop or the draw loops, because changing the list
        // while iterating throws ConcurrentModificationException.
        for(Object body : coins)
        {
            bodyPosition = ((Body) body).getPosition();
            // The offset to the player is normalized and scaled, so each coin moves at pullSpeed
            // whatever its distance; a coin 3 m right of and 4 m below the player gets velocity
            // (-24, 32). A zero offset stays zero after nor, leaving that coin still.
            pullDirection.set(playerPosition.x - bodyPosition.x,
                    playerPosition.y - bodyPosition.y).nor().scl(pullSpeed);

            ((Body) body).setLinearVelocity(pullDirection);
        }

        // 투명도 에니메이션
        getColor().a = 0.85f + (float) (0.15f * Math.cos(time * angularSpeed + Math.PI / 2.0));

        // 크기 에니메이션
        pulseRadius = magnetRadius * 0.9f + (float) (pulseAmplitude * Math.cos(time * angularSpeed + Math.PI / 2.0));

        // 에니메이션 이징
        wobbleX = MathUtils.random(bounceTimer*2.0f) - bounceTimer;
        // Like wobbleX, this is uniform in the range -bounceTimer to bounceTimer, so -10 to 10
        // when bounceTimer is 10.
        wobbleY = MathUtils.random(bounceTimer*2.0f) - bounceTimer;


        // 매그넷 프레임 애니메이션 업데이트 - 20프레임 원형 회전
        if(frameTimer >= 0.1f)
        {
            // Subtracting 0.1 instead of zeroing keeps leftover time on a 0.1 s grid; only one
            // frame advances per act call, even after a long delta.
            frameTimer -= 0.1f;
            frameIndex += 1;
            if(frameIndex >= 20) frameIndex = 0;
            // The index wraps after 20 steps, so bounceTimer is set to 10 each time the ring
            // returns to frame 0, every 2 s of frame time.
            if(frameIndex == 0) bounceTimer = 10.0f;
        }
    }

    @Override
    public final void setPosition(final float x, final float y)
    {
        // Super is not called, so the Actor's own x and y stay unchanged; draw uses targetX and
        // targetY as the magnet center.
        targetX = x;
        targetY = y;
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha)
    {
        Body spawn = null;
        // Draw reads playerPosition stored by act, so with any coins present act must have run at
        // least once before the first draw.
        Iterator coinIterator = coins.iterator();

        // Draw flying coins
        while(coinIterator.hasNext())
        {
            spawn = (Body)coinIterator.next();

            bodyPosition = spawn.getPosition();

            drawX = Math.round(bodyPosition.x * pixelsPerMeter) - coinDef.coinWidth/2;
            drawY = Math.round(bodyPosition.y * pixelsPerMeter) - coinDef.coinHeight/2;

            // 코인과 플레이어와 거리 (in meter)
            final float distanceX = playerPosition.dst(bodyPosition);

            // Draw Magnetizm trail
            int frames =(int)(distanceX * pixelsPerMeter / frameWidth);

            // The trail has as many whole frames as fit in the coin-to-player distance in pixels:
            // 2 m at 32 pixels per meter with 16-pixel frames gives 4. The rotation is the
            // coin-to-player angle minus 180 degrees, since atan2(0, -1) is pi; a player straight
            // to the right of the coin gives -180.
            toPlayerDirection.set(playerPosition.x - bodyPosition.x,
                    playerPosition.y - bodyPosition.y);
            // The angle difference is turned into degrees. The angle is measured
            // against referenceDirection (-1, 0).
            float rotation = ((MathUtils.atan2(toPlayerDirection.y, toPlayerDirection.x)
                    - MathUtils.atan2(referenceDirection.y, referenceDirection.x)) * MathUtils.radiansToDegrees);

            for(int frame = 0; frame < frames; ++frame)
            {
                // Neighbouring segments sit 4 frames apart in the 20-frame cycle; with frameIndex
                // 18, segment 1 uses (18 + 4) % 20 = 2.
                int currentFrame = (frameIndex + frame*4)%20;

                // The origin offset of -frame*frameWidth and frameHeight/2 puts every segment's
                // pivot at (targetX, targetY), so the whole chain rotates as one line around the
                // magnet center.
                batch.draw(magnetFrames[currentFrame],
                        targetX + frame * frameWidth,
                        targetY - frameHeight/2.0f,
                        0.0f - frame * frameWidth,
                        frameHeight/2.0f,
                        frameWidth,
                        frameHeight,
                        1.0f, 1.0f,
                        rotation);
            }
        }

        // Draw coins
        Iterator iterator = coins.iterator();
        while(iterator.hasNext())
        {
            spawn = (Body)iterator.next();

            drawX = Math.round(spawn.getPosition().x * pixelsPerMeter) - coinDef.coinWidth/2;
            drawY = Math.round(spawn.getPosition().y * pixelsPerMeter) - coinDef.coinHeight/2;

            // Coins are drawn in a second pass so every coin sits above all trail segments.
            batch.draw(coinDef.sprite, drawX, drawY, coinDef.coinWidth, coinDef.coinHeight);
        }

        // The batch color is copied before tinting and restored at the end so later drawing is not
        // tinted.
        savedColor = batch.getColor().cpy();

        batch.setColor(0.42f, 0.77f, 0.92f, getColor().a);

        TextureRegion sprite1;
        TextureRegion sprite2;
        TextureRegion sprite3;
        TextureRegion sprite4;
        // All four names refer to the same circleSprite region, so each flip changes that one
        // shared region.
        sprite1 = sprite2 = sprite3 = sprite4 = circleSprite;

        // Trace of the flips: unflipped for the upper-left quarter, horizontal for upper-right,
        // vertical only for lower-left, both for lower-right; the final flip(true, true) returns
        // the region to its original orientation for the next frame.
        batch.draw(sprite1, targetX - pulseRadius,targetY,pulseRadius,pulseRadius);
        sprite1.flip(true, false);
        batch.draw(sprite2,  	  targetX,targetY,pulseRadius,pulseRadius);
        sprite2.flip(true, true);
        batch.draw(sprite3, targetX - pulseRadius,targetY - pulseRadius,pulseRadius,pulseRadius);
        sprite3.flip(true, false);
        batch.draw(sprite4,   	  targetX,targetY-pulseRadius,pulseRadius,pulseRadius);
        sprite4.flip(true, true);

        batch.setColor(savedColor);
    }

    public final void collectCoin(final Body coin)
    {
        // The coin point is added before the list check, so it counts even when the body is not in
        // the list.
        GameContext.getInstance().getHero().scoreTracker.addCoin();

        if(coins.contains(coin) == true)
        {
            coins.remove(coin);
        }

        GameContext.getInstance().getBodyRemovalQueue().scheduleDestroy(coin);
    }

    public final void spawnCoin(final Vector2 destination)
    {
        Body newBody = null;

        BodyDef tBodyDef = coinDef.bodyDef;

        // Writes into the BodyDef shared through the coin definition, so the position holds only
        // until the next spawn; destination is in Box2D units, since draw multiplies body
        // positions by pixelsPerMeter.
        tBodyDef.position.set(destination);

        try
        {
            newBody = GameContext.getInstance().getWorld().createBody(tBodyDef);
        }
        catch(Exception error)
        {
            System.out.println("=======================================");
            System.out.println(" -- NEW BODY COULD NOT BE CREATED -- ");
            System.out.println(" error = " + error.getLocalizedMessage());
            System.out.println(" World object = " + GameContext.getInstance().getWorld());
            System.out.println("=======================================");
        }

        // The string user data labels this fixture for code that inspects it; the coin gets no
        // velocity until the next act pulls it toward the player.
        newBody.createFixture(coinDef.fixtureDef).setUserData("FlyingCoinSensor");

        coins.add(newBody);
    }

    public final void resetTo(final float targetX, final float targetY)
    {
        // Only the list is emptied, so act and draw stop moving and drawing those bodies.
        this.coins.clear();

        setPosition(targetX, targetY); // Reset magnet position as well
    }

    private UiLayout config;
    private CoinDefinition coinDef;

    private final float pixelsPerMeter;

    private final float magnetRadius;
    private final float pulseAmplitude;
    private final float attractStrength;
    private final float angularSpeed;
    /**
     * Static, so this speed in meters per second is shared by every MagnetActor.
     */
    private static float pullSpeed = 40.0f;

    float frameTimer = 0.0f;
    int frameIndex = 0;                 // Current ring frame
    float frameWidth;                   // Each individual frame width
    float frameHeight;
    TextureRegion[] magnetFrames;         // All 20 ring frames
    TextureRegion circleSprite;           // Magnet circle sprite

    ArrayList coins;
    Vector2 pullDirection;
    Vector2 toPlayerDirection;
    Vector2 referenceDirection;

    Vector2 playerPosition;
    Vector2 bodyPosition;
    Color savedColor;
    float drawX;
    float drawY;
    float targetX;
    float targetY;
    float wobbleX;
    float wobbleY;
    float pulseRadius;
    float time;
    float bounceTimer;
}
