/*
 * Player actor that links a physics body (ProtagonistBody), sprite animations
 * (ProtagonistAnimation) and a ScoreTracker, and draws the current frame at the body's position
 * converted to pixels. On frames shorter than GameScreen.STEP, act interpolates the drawn position
 * between the last saved body position and the current one. On longer frames it runs input-driven
 * movement and the state logic. An integer state picks the animation, and die, fall and respawn
 * move it between running, airborne, falling, crush and burn. Once dying is set, setState ignores
 * every change until respawn clears it.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.physics.box2d.Body;

public final class Hero extends Actor {

    ProtagonistBody movement;
    ProtagonistAnimation sprites;
    ScoreTracker scoreTracker;
    
    private com.badlogic.gdx.math.Vector2 lastPosition;
    private com.badlogic.gdx.math.Vector2 bodyPosition;

    private UiLayout resources = GameContext.getInstance().getConfig();
    private GameLayer effects = GameContext.getInstance().getGameLayer();

    /**
     * Set by die and cleared by respawn. While it is true the state is frozen and the camera stops
     * following.
     */
    public boolean dying = false;
    private com.badlogic.gdx.graphics.Color savedColor;

    /**
     * -1 after respawn, 0 on the ground, 1 moving or airborne, 2 falling, 3 the crush animation
     * and 4 the burn animation, as updateState shows.
     */
    private int state;

    private final float epsilon;
    private float cameraOffset = 0;
    /**
     * Flash played when a bonus absorbs a death: alpha goes 0, 1, 0, 1 over 0.3, 0.3, 0.15 and
     * 0.15 s, 0.9 s in all. The one instance is reused, so die restarts it before adding it.
     */
    private com.badlogic.gdx.scenes.scene2d.actions.SequenceAction outline = new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(
            com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.3f), com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.3f),
            com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.15f), com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.15f));

    private float pixelsPerUnit;

    public Hero() {
        // Box2D positions are multiplied by this to get the pixel positions passed to setPosition.
        pixelsPerUnit = resources.getValue("PIXELS_IN_BOX2D_UNIT");
        epsilon = 2.0f * pixelsPerUnit * 0.005f;
        movement = new ProtagonistBody(this);
        sprites = new ProtagonistAnimation();
        scoreTracker = new ScoreTracker();
        GameContext.getInstance().getContactHandler().setHero(this);
    }

    private void setState(final int nextState) {
        // This guard makes order matter: die sets the state before setting dying, and respawn
        // clears dying before setting -1.
        if (!dying) {
            state = nextState;
        }
    }

    /**
     * States 2 to 4 act only once their animation reports finished. Then 2 returns to 0, 3 hands a
     * RestartTask to Timer.schedule with 1.0f, and 4 ends the run at once.
     */
    private void updateState() {
        switch (state) {
            case -1:
                sprites.showLandFrame();
                break;
            case 0:
                sprites.showRunFrame();
                break;
            case 1:
                // While airborne, getVerticalState picks the frame: -1 the fall frame, 0 a reset
                // to the jump frame, 1 the jump animation.
                if (movement.hasGroundContact()) {
                    sprites.playRun();
                } else {
                    switch (movement.getVerticalState()) {
                        case -1:
                            sprites.showFallFrame();
                            break;
                        case 0:
                            sprites.resetToJumpFrame();
                            break;
                        case 1:
                            sprites.playJump();
                            break;
                    }
                }
                break;
            case 2:
                sprites.playFall();
                if (!sprites.isFallFinished()) {
                    break;
                }
                setState(0);
                break;
            case 3:
                sprites.playCrush();
                if (!sprites.isCrushFinished()) {
                    break;
                }
                remove();
                com.badlogic.gdx.utils.Timer.schedule(new RestartTask(this), 1.0f);
                break;
            case 4:
                sprites.playBurn();
                if (!sprites.isBurnFinished()) {
                    break;
                }
                remove();
                GameContext.getInstance().endRun();
                GameStage.saveRunResults();
                break;
        }
    }

    @Override
    public final void act(float delta) {
        sprites.advanceStateTime(delta);
        // frame shorter than one physics step: interpolate between the last two body positions
        if (delta < GameScreen.STEP && lastPosition != null) {
            updateState();
            // STEP is 1/45 s. For example, delta 0.011 gives alpha of about 0.5, halfway
            // between lastPosition and the body position.
            final float alpha = delta / GameScreen.STEP;
            bodyPosition = movement.getBody().getPosition().cpy();
            bodyPosition.x *= alpha;
            bodyPosition.x += (1 - alpha) * lastPosition.x;
            bodyPosition.y *= alpha;
            bodyPosition.y += (1 - alpha) * lastPosition.y;
            final float x = bodyPosition.x * pixelsPerUnit;
            final float y = bodyPosition.y * pixelsPerUnit;
            setPosition(x, y);
            if (!dying) {
                // The camera follows the raw body y, not the interpolated one, plus cameraOffset.
                // While dying, the magnet effect is removed instead.
                bodyPosition = movement.getPosition();
                CameraController.getInstance().updateCamera(bodyPosition.y, cameraOffset);
                effects.moveMagnet(x, y);
            } else {
                effects.removeMagnet();
            }
        } else {
            // Only long frames save the position for interpolation, run the control logic and call
            // super.act. Attached actions such as the outline therefore advance only on these
            // frames.
            lastPosition = movement.getBody().getPosition().cpy();
            movement.clampSpeed();
            // Movement input is handled only in states 0 and 1.
            if (state != -1 && state != 2 && state != 3 && state != 4) {
                final int direction = movement.computeDirection();
                sprites.setFacing(direction);
                // These checks run in order, so a hero that is moving or jumping ends in state 1
                // even if the idle check set 0 earlier in the same frame.
                if (!movement.isMoving() && movement.hasGroundContact()) {
                    setState(0);
                    sprites.resetStateTime();
                    movement.stopHorizontal();
                }
                if (movement.isMoving()) {
                    setState(1);
                    movement.applyMovement();
                }
                if (movement.jumpHeld && movement.hasGroundContact()) {
                    setState(1);
                    movement.jump();
                }
                // bounce is called on every long frame while jump is held, whether or not the hero
                // is grounded.
                if (movement.jumpHeld) {
                    movement.bounce();
                }
            }
            updateState();
            super.act(delta);
        }
    }

    public final void setFollowing(final boolean following) {
        if (!following) {
            cameraOffset = 0;
        } else {
            // The offset, in Box2D units, keeps the camera at its current distance from the body.
            // For example, camera y 12 and body y 9 give 3.
            cameraOffset = CameraController.getInstance().getBox2dCamera().position.y - movement.getBody().getPosition().y;
        }
    }

    public final void die(final int reason) {
        // A held bonus absorbs any death reason: it clears blocks above the head, spends one bonus
        // and flashes, and dying stays false.
        if (scoreTracker.getBonusCount() > 0) {
            movement.destroyBlocksOnHead();
            scoreTracker.useBonus();
            outline.restart();
            addAction(outline);
        } else if (!dying) {
            // Only reasons 0 and 1 pick a state and a sound. Any other reason still sets dying and
            // queues deactivation while the state stays as it was.
            if (reason == 0) {
                setState(3);
                GameContext.getInstance().getAudio().playSound("CRUSH");
            } else if (reason == 1) {
                setState(4);
                GameContext.getInstance().getAudio().playSound("FIREBURN");
            }
            dying = true;
            // The body is not deactivated here. A BodyDeactivator is added to the removal queue's
            // pendingActions to run later.
            BodyRemovalQueue queue = GameContext.getInstance().getBodyRemovalQueue();
            Body body = movement.getBody();
            BodyDeactivator deactivator = new BodyDeactivator(queue, body);
            queue.pendingActions.add(deactivator);
            // Resetting the state time makes the crush or burn animation start from its first
            // frame.
            sprites.resetStateTime();
        }
    }

    @Override
    public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float alpha) {
        sprites.updateFlip();
        final com.badlogic.gdx.math.Vector2 heroSize = new com.badlogic.gdx.math.Vector2().set(sprites.getBounds(state));
        // The frame is centred on getX(), getY() with an extra half-unit shift. The batch colour is
        // saved and restored around it, taking alpha from getColor().a.
        final float drawX = getX() - heroSize.x / 2 - 0.5f;
        final float drawY = getY() - heroSize.y / 2 - 0.5f;
        savedColor = batch.getColor().cpy();
        batch.setColor(savedColor.r, savedColor.g, savedColor.b, getColor().a);
        batch.draw(sprites.getCurrentFrame(), drawX, drawY, heroSize.x,
                heroSize.y);
        batch.setColor(savedColor);
    }

    /**
     * Returns this for chaining. It reactivates the body, resets movement and facing, and snaps
     * the actor and camera to the body with a zero offset.
     */
    public final Hero respawn() {
        dying = false;
        movement.getBody().setActive(true);
        setState(-1);
        sprites.resetFacing();
        movement.reset();
        bodyPosition = movement.getPosition();
        setPosition(bodyPosition.x * pixelsPerUnit, bodyPosition.y * pixelsPerUnit);
        // The magnet sensor and effect are added only when store item 6 is owned.
        if (GameContext.getInstance().getStoreInventory().isItemOwned(6)) {
            movement.createMagnetSensor();
            effects.spawnMagnet(getX(), getY());
        }
        setFollowing(false);
        CameraController.getInstance().updateCamera(bodyPosition.y, cameraOffset);
        return this;
    }

    public final void fall() {
        // State 2 plays the fall animation from its start and then returns to 0 in updateState.
        setState(2);
        sprites.resetStateTime();
        movement.stopHorizontal();
    }

    public final ScoreTracker getScoreTracker() {
        return scoreTracker;
    }

    public final Body getBody() {
        return movement.getBody();
    }
}
