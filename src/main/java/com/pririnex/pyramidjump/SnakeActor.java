package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * The snake has three states: 0 idle, 1 raised and swaying, 2 attacking.
 */
public final class SnakeActor extends Actor {

	/**
	 * Create a new snake
	 *
	 * @param x X position (pixels), added to the definition's horizontal offset
	 * @param y Y position (pixels), added to the definition's vertical offset
	 */
	public SnakeActor(float x, float y) {
		this.hero = GameContext.getInstance().getHero();
		this.config = GameContext.getInstance().getSnakeDefinition();
		this.state = 0;

		// Set the size of the snake
		this.setSize(config.width, config.height);

		// Set the position on the stage
		this.setPosition(config.dwellerOffsetX + x, config.dwellerOffsetY + y);

		// Set the rotation point of the snake
		this.setOrigin(config.originX, config.originY);

		// Set the initial position of the body object, in meters
		bodyPosition.x = (this.getX() + this.getOriginX()) / PPM;
		// Both coordinates are divided by PPM; 320 px with a PPM of 32 gives 10.
		bodyPosition.y = (this.getY() + this.getOriginY()) / PPM;

		// Create the body of the snake, at the new position
		com.badlogic.gdx.physics.box2d.BodyDef bodyDef = config.bodyDef;
		// The body definition is shared through config, so each snake overwrites its position
		// before creating its body.
		bodyDef.position.set(bodyPosition);

		try {
			body = GameContext.getInstance().getWorld().createBody(bodyDef);
		} catch (Exception e) {
			System.out.println("=======================================");
			System.out.println(" -- NEW BODY COULD NOT BE CREATED -- ");
			System.out.println(" error = " + e.getLocalizedMessage());
			System.out.println(" World object = " + GameContext.getInstance().getWorld());
			System.out.println("=======================================");
		}

		// Create fixtures and attach them to the body, with the labels used by the collision system
		body.createFixture(config.dwellerFixture).setUserData("SnakeSensor");
		body.createFixture(config.bodyFixture).setUserData("Snake");

		// Attach the actor to the body as its user data
		body.setUserData(this);
	}

	// State machine variables
	public int state;
	private int frameIndex = 0;
	private float stateTimer = 0.0f;
	int direction = 1;

	// State machine helper variables
	com.badlogic.gdx.utils.Timer.Task pendingTask = null;
	/**
	 * This flag lets an attack fire only once per pass through frame 5.
	 */
	private boolean attackFired = false;
	/**
	 * It is set when a reset arrives mid-attack; the attack then ends in idle instead of raised.
	 */
	private boolean pendingState = false;

	// Snake variables
	private boolean paused = false;
	private boolean dead = false;
	com.badlogic.gdx.math.Vector2 bodyPosition = new com.badlogic.gdx.math.Vector2();
	com.badlogic.gdx.math.Vector2 aimDirection = new com.badlogic.gdx.math.Vector2();
	com.badlogic.gdx.math.Vector2 toTarget = new com.badlogic.gdx.math.Vector2();
	float targetX;
	float targetY;
	/**
	 * PPM is read from GameContext each time a snake is created.
	 */
	final float PPM = GameContext.getInstance().getPixelsPerUnit();

	// Frame variables
	private com.badlogic.gdx.graphics.g2d.TextureRegion frame;

	// Level variables
	private Hero hero;
	private Body body;

	// Snake configuration
	SnakeDefinition config;

	/**
	 * Cancels any scheduled state check. A running attack is allowed to finish and then
	 * returns to idle; any other state goes back to idle at once.
	 */
	private void resetAttack() {
		// A running attack is never cut short here.
		if (this.state == 2) {
			pendingState = true;
		} else {
			this.state = 0;
		}
		// At most one check is scheduled at a time; the checks clear pendingTask themselves when
		// they run.
		if (pendingTask != null) {
			pendingTask.cancel();
			pendingTask = null;
		}
	}

	@Override
	public void act(float delta) {
		// Timers and frames freeze whenever no run is under way (state 0).
		if (((GameScreen)GameContext.getInstance().getScreen(1)).isRunning()) {
			stateTimer += delta;

			// While not attacking, turn the snake towards the hero
			if (state != 2) {
				float x = body.getPosition().x;
				float y = body.getPosition().y;

				targetX = hero.movement.getBody().getPosition().x;
				targetY = hero.movement.getBody().getPosition().y;

				toTarget.set(targetX - x, targetY - y);
				// The rotation is measured from the (-1, 0) direction.
				aimDirection.set(-1, 0);

				float rotate = com.badlogic.gdx.math.MathUtils.atan2(toTarget.y, toTarget.x) - com.badlogic.gdx.math.MathUtils.atan2(aimDirection.y, aimDirection.x);
				// radians to degrees
				float newAngle = rotate * com.badlogic.gdx.math.MathUtils.radiansToDegrees + 0.0f;

				this.setRotation(newAngle);
			}

			float actionInterval;
			// Frames 0-2 step every 0.2 s, and later frames every 0.4 s.
			if (frameIndex < 3) {
				actionInterval = 0.2f;
			} else {
				actionInterval = 0.4f;
			}

			switch (state) {
			case 0:
				// idle: schedule a check whether to rise
				if (pendingTask == null && frameIndex == 0 && !dead && !paused) {
					// Owning store item 5 changes the range passed from 1-3 to 1-6.
					pendingTask = new SnakeStrikeCheck(this);
					com.badlogic.gdx.utils.Timer.schedule(pendingTask,
							GameContext.getInstance().getStoreInventory().isItemOwned(5)
									? com.badlogic.gdx.math.MathUtils.random(1.0f, 6.0f)
									: com.badlogic.gdx.math.MathUtils.random(1.0f, 3.0f));
				}

				if (stateTimer > actionInterval) {
					// In idle the snake winds down one frame per interval and stops at 0.
					frameIndex = (frameIndex > 0) ? (frameIndex - 1) : 0;
					// The interval is subtracted instead of resetting the timer, so leftover time
					// carries into the next step.
					stateTimer -= actionInterval;
				}
				break;
			case 1:
				// raised: sway between frames 3 and 4 and schedule an attack check
				if (pendingTask == null) {
					// No attack check is scheduled while the snake is still rising towards frame
					// 3.
					if (frameIndex >= 3 && frameIndex <= 4) {
						pendingTask = new SnakeBiteCheck(this);
						com.badlogic.gdx.utils.Timer.schedule(pendingTask, com.badlogic.gdx.math.MathUtils.random(2.0f, 4.0f));
					}
				}

				// Flipping direction at frames 3 and 4 keeps frameIndex bouncing between them.
				if (frameIndex == 3) {
					direction = 1;
				} else if (frameIndex == 4) {
					direction = -1;
				}

				if (stateTimer > actionInterval) {
					frameIndex += direction;
					stateTimer -= actionInterval;
				}
				break;
			case 2:
				// attack: shoot at the hero when frame 5 is reached
				if (frameIndex < 5) {
					direction = 1;
					attackFired = false;
				}

				if (stateTimer > actionInterval) {
					frameIndex += direction;
					stateTimer -= actionInterval;
				}

				if (frameIndex == 5 && !attackFired) {
					float forwardOffset = config.snakeOffsetX;
					float sideOffset = config.snakeOffsetY;
					float r = getRotation();

					float speed = GameContext.getInstance().getDifficulty().getProjectileSpeed();

					float x = getX() + getOriginX();
					x += forwardOffset * com.badlogic.gdx.math.MathUtils.cosDeg(r) - sideOffset * com.badlogic.gdx.math.MathUtils.sinDeg(r);
					float y = getY() + getOriginY();
					y += forwardOffset * com.badlogic.gdx.math.MathUtils.sinDeg(r) + sideOffset * com.badlogic.gdx.math.MathUtils.cosDeg(r);

					// bodyPosition is reused as the launch point in meters, so it no longer holds
					// the body's start position.
					bodyPosition.x = x / PPM;
					bodyPosition.y = y / PPM;

					// The target was captured before the attack began, so the shot aims where the
					// hero was then.
					float angle = (float)Math.atan2(targetY - bodyPosition.y, targetX - bodyPosition.x);
					com.badlogic.gdx.math.Vector2 velocity = new com.badlogic.gdx.math.Vector2();
					velocity.x = com.badlogic.gdx.math.MathUtils.cos(angle) * speed;
					velocity.y = com.badlogic.gdx.math.MathUtils.sin(angle) * speed;

					GameContext.getInstance().getGameLayer().launchFireball(bodyPosition, velocity);
					attackFired = true;

					// After firing, the frames walk back down into raised, or into idle if a reset
					// came during the attack.
					this.state = pendingState ? 0 : 1;
					pendingState = false;
					direction = -1;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		// A frame index without a sprite draws nothing.
		frame = config.getSprite(frameIndex);
		if (frame != null) {
			batch.draw(frame, getX(), getY(), config.originX, config.originY, config.width, config.height, 1, 1, getRotation());
		}
	}

	/**
	 * Pausing cancels the pending check; the idle branch schedules a new one after unpausing.
	 */
	public void setPaused(boolean pauseState) {
		this.paused = pauseState;

		if (pauseState) {
			resetAttack();
		}
	}

	/**
	 * dead is never cleared, so idle never schedules another check.
	 */
	public void die() {
		this.dead = true;

		resetAttack();
	}
}
