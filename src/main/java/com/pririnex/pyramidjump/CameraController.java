package com.pririnex.pyramidjump;

/**
 * Singleton holding the camera size objects and the earthquake shake state.
 */
public final class CameraController
{
    private static CameraController instance = null;
    private float targetY;
    private float shakeAmount;
    private long shakeSoundId;
    private float shakeDecay;
    private com.badlogic.gdx.graphics.OrthographicCamera box2dCamera = null;
    private com.badlogic.gdx.graphics.OrthographicCamera pixelCamera = null;
    private com.badlogic.gdx.graphics.OrthographicCamera screenCamera = null;


    public static CameraController getInstance()
    {
        if (CameraController.instance == null)
        {
            CameraController.instance = new CameraController ();
        }

        return CameraController.instance;
    }


    public static void resetInstance()
    {
        CameraController.instance = null;
    }


    /**
     * Built on first call as the screen size divided by PIXELS_IN_BOX2D_UNIT. For example, 480 by
     * 800 pixels at 32 per unit gives 15 by 25 units.
     */
    public final com.badlogic.gdx.graphics.OrthographicCamera getBox2dCamera()
    {
        if (box2dCamera == null)
        {
            final UiLayout config = GameContext.getInstance ().getConfig ();
            box2dCamera = new com.badlogic.gdx.graphics.OrthographicCamera (config.screenWidth / config.getValue ("PIXELS_IN_BOX2D_UNIT"), config.screenHeight / config.getValue ("PIXELS_IN_BOX2D_UNIT"));
        }

        return box2dCamera;
    }


    /**
     * Same pixel dimensions as getScreenCamera, but a separate object, so the game camera can move
     * without moving the UI one.
     */
    public final com.badlogic.gdx.graphics.OrthographicCamera getPixelCamera()
    {
        if (pixelCamera == null)
        {
            final UiLayout config = GameContext.getInstance ().getConfig ();
            pixelCamera = new com.badlogic.gdx.graphics.OrthographicCamera (config.screenWidth, config.screenHeight);
        }

        return pixelCamera;
    }

    public final com.badlogic.gdx.graphics.OrthographicCamera getScreenCamera()
    {
        if (this.screenCamera == null)
        {
            final UiLayout config = GameContext.getInstance ().getConfig ();
            this.screenCamera = new com.badlogic.gdx.graphics.OrthographicCamera (config.screenWidth, config.screenHeight);
        }

        return this.screenCamera;
    }


    /**
     * The shake starts at the level's max spawn rate and loses 1/225 of it on each qualifying
     * frame, so it lasts 225 such frames. The loop id is kept for stopEarthquake.
     */
    public final void startEarthquake()
    {
        this.shakeAmount = GameContext.getInstance ().getDifficulty ().getQuakeStrength ();
        this.shakeDecay = this.shakeAmount / 225.0f;
        this.shakeSoundId = GameContext.getInstance ().getAudio ().loopSound ("EARTHQUAKE");
    }


    public final void stopEarthquake()
    {
        this.shakeAmount = 0.0f;
        GameContext.getInstance ().getAudio ().fadeOutSound ("EARTHQUAKE", this.shakeSoundId);
    }


    public final void setTargetY(final float targetY)
    {
        this.targetY = targetY;
    }


    /**
     * Uses box2dCamera and pixelCamera directly, so getBox2dCamera and getPixelCamera must have run
     * first.
     */
    public final void updateCamera(final float heroY, final float offset)
    {
        final GameScreen gameScreen = (GameScreen) GameContext.getInstance().getScreen (1);
        final WallBodies wallBodies = GameContext.getInstance ().getWallBodies ();
        final float pixelsPerUnit = GameContext.getInstance ().getPixelsPerUnit ();
        // The Box2D height is offset plus heroY, and the pixel height is that times pixels per
        // unit. For example, (10 + 2) * 32 = 384.
        final float finalYBox2d = offset + heroY, finalYPixels = finalYBox2d * pixelsPerUnit;

        // Move the cameras to the new height, otherwise hold them at the target height
        if (finalYPixels > this.targetY || gameScreen.getState () == 2)
        {
            this.box2dCamera.position.set (0.0f, finalYBox2d, 0.0f);
            // Only the pixel camera is rounded to whole pixels; the Box2D one keeps the fractional
            // height.
            this.pixelCamera.position.set (0.0f, (float) Math.round (finalYPixels), 0.0f);
            wallBodies.moveTo (finalYBox2d);
        }
        else
        {
            this.box2dCamera.position.set (0.0f, this.targetY / pixelsPerUnit, 0.0f);
            this.pixelCamera.position.set (0.0f, this.targetY, 0.0f);
        }
    }


    public final void updateEarthquake(final float delta)
    {
        if (this.shakeAmount > 0.0f)
        {
            // Jitter the camera; the shake only decays on long enough frames
            pixelCamera.position.x += com.badlogic.gdx.math.MathUtils.random (this.shakeAmount * 2.0f) - this.shakeAmount;
            pixelCamera.position.y += com.badlogic.gdx.math.MathUtils.random (this.shakeAmount * 2.0f) - this.shakeAmount;

            // GameScreen.STEP is 1/45 s. Frames shorter than that jitter the camera without shortening
            // the shake.
            if (delta >= GameScreen.STEP)
            {
                this.shakeAmount = this.shakeAmount - this.shakeDecay;

                if (this.shakeAmount <= 0.0f)
                {
                    this.stopEarthquake ();
                }
            }
        }
    }

}
