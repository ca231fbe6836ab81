package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;

/**
 * One block of the spawner: the user data of its kinematic body, whose first fixture is labelled
 * "Block". It may carry an item (0 coin, 1 heart, the index order of BlockDefinition's sprite
 * pairs), taken when the hero lands on it. A coin also gets a "CoinSensor" fixture for the magnet.
 * Several members are called from contact callbacks, inside the world step, so they change only
 * flags and queue any body change on BodyRemovalQueue.
 */
public final class Block {

	final BlockSpawner owner;
	/**
	 * Index into BlockDefinition.columnOffsets, 0..7.
	 */
	int column;
	/**
	 * Grid row, counted from the elevator floor; -1 while the block falls.
	 */
	int row = -1;
	Body body;
	/**
	 * -1 for none, else 0 coin or 1 heart.
	 */
	int item;
	boolean itemTaken = false;
	/**
	 * Fall speed in meters per second, raised by the spawner while the block falls.
	 */
	float speed = 0;
	private Fixture coinSensor;
	private boolean soundPending = false;
	private SnakeActor snakeBelow;

	/**
	 * Creates the body centred on x, y (meters). The body definition is shared, so its position is
	 * set right before the body is made.
	 */
	Block(final BlockSpawner owner, final int column, final int item, final float x, final float y) {
		this.owner = owner;
		this.column = column;
		this.item = item;

		final BlockDefinition definition = GameContext.getInstance().getBlockDefinition();
		definition.bodyDef.position.set(x, y);
		body = GameContext.getInstance().getWorld().createBody(definition.bodyDef);

		// "Block" must be fixture 0: restartLevel and BodyDestroyer read only the first label.
		body.createFixture(definition.blockFixture).setUserData("Block");
		if (item == 0) {
			coinSensor = body.createFixture(definition.itemFixture);
			coinSensor.setUserData("CoinSensor");
		}
		body.setUserData(this);
	}

	/**
	 * The hero's foot lands on the block: its item is taken, and the landing sound plays once
	 * until the foot leaves.
	 */
	public void onHit() {
		if (item >= 0 && !itemTaken) {
			itemTaken = true;
			if (item == 0) {
				GameContext.getInstance().getHero().getScoreTracker().addCoin();
				removeCoinSensor();
			} else {
				GameContext.getInstance().getHero().getScoreTracker().addBonus();
			}
		}

		if (!soundPending) {
			soundPending = true;
			GameContext.getInstance().getAudio().playSound("LANDING");
		}
	}

	public void clearSoundPending() {
		soundPending = false;
	}

	/**
	 * The magnet reaches the coin: it leaves the block as a flying coin, which the magnet pulls to
	 * the hero. Both body changes wait until the step is over.
	 */
	public void releaseCoin() {
		if (coinSensor != null) {
			itemTaken = true;
			removeCoinSensor();

			GameContext.getInstance().getBodyRemovalQueue().pendingActions.add(new PendingAction() {
				@Override
				public void run() {
					GameContext.getInstance().getMagnet().spawnCoin(body.getPosition().cpy());
				}
			});
		}
	}

	private void removeCoinSensor() {
		final BodyRemovalQueue queue = GameContext.getInstance().getBodyRemovalQueue();
		queue.pendingActions.add(new FixtureDestroyer(queue, coinSensor));
		coinSensor = null;
	}

	/**
	 * A snake under the block, or null once it is no longer under it. A resting block buries the
	 * snake, which then never attacks again.
	 */
	public void setSnakeBelow(final SnakeActor snake) {
		snakeBelow = snake;
		if (snakeBelow != null && row >= 0) {
			snakeBelow.die();
		}
	}

	/**
	 * Puts the falling block at rest in its grid row, centred at height y (meters).
	 */
	void land(final int row, final float y) {
		this.row = row;
		speed = 0;
		body.setLinearVelocity(0, 0);
		body.setTransform(body.getPosition().x, y, 0);
		if (snakeBelow != null) {
			snakeBelow.die();
		}
	}

	/**
	 * Called by BodyDestroyer just before the body leaves the world.
	 */
	public void onRemoved() {
		owner.remove(this);
	}
}
