package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Drops blocks into the eight columns during a run. Every SPAWN_INTERVAL a wave of warnings
 * announces free columns; after WARNING_TIME each block appears just above the screen and falls,
 * speeding up with the world's gravity to the level's max fall speed, until it lands on its
 * column in blockGrid or on the elevator floor. Blocks are kinematic, so the spawner itself stops
 * them where they land.
 */
public final class BlockSpawner extends Actor {

	/**
	 * Seconds between two waves of warnings.
	 */
	private static final float SPAWN_INTERVAL = 1.0f;
	/**
	 * Seconds a warning is shown before its block appears.
	 */
	private static final float WARNING_TIME = 1.0f;
	/**
	 * A block carries a heart at this chance, else a coin at COIN_CHANCE, or always with item 2
	 * (lucky coin).
	 */
	private static final float HEART_CHANCE = 0.05f;
	private static final float COIN_CHANCE = 0.25f;

	private BlockDefinition definition = GameContext.getInstance().getBlockDefinition();
	private Difficulty difficulty = GameContext.getInstance().getDifficulty();
	private float pixelsPerMeter = GameContext.getInstance().getPixelsPerUnit();
	private float gravity = Math.abs(GameContext.getInstance().getWorld().getGravity().y);

	BlockGrid blockGrid = new BlockGrid(this);
	/**
	 * Every block with a body; falling holds those not resting in blockGrid.
	 */
	ArrayList<Block> blocks = new ArrayList<Block>();
	ArrayList<Block> falling = new ArrayList<Block>();

	/**
	 * Seconds each column's warning has been shown, or -1 without one.
	 */
	private float[] warnings = new float[8];
	private float spawnTimer = 0;
	/**
	 * Top of the elevator in meters when the run started: the bottom of row 0.
	 */
	private float floorY;

	private Comparator<Block> lowestFirst = new Comparator<Block>() {
		@Override
		public int compare(final Block a, final Block b) {
			return Float.compare(a.body.getPosition().y, b.body.getPosition().y);
		}
	};

	public BlockSpawner() {
		Arrays.fill(warnings, -1);
	}

	/**
	 * Starts a run with no blocks, on the elevator where it stopped. The level's bodies were
	 * already destroyed by restartLevel.
	 */
	public BlockSpawner reset() {
		blocks.clear();
		falling.clear();
		blockGrid.clear();
		Arrays.fill(warnings, -1);
		spawnTimer = 0;
		floorY = GameContext.getInstance().getWall().getTopY() / pixelsPerMeter;
		return this;
	}

	@Override
	public void act(final float delta) {
		spawnTimer += delta;
		if (spawnTimer >= SPAWN_INTERVAL) {
			spawnTimer -= SPAWN_INTERVAL;
			addWarnings();
		}

		for (int column = 0; column < 8; ++column) {
			if (warnings[column] >= 0) {
				warnings[column] += delta;
				if (warnings[column] >= WARNING_TIME) {
					warnings[column] = -1;
					dropBlock(column);
				}
			}
		}

		moveFalling(delta);
	}

	/**
	 * Up to getSpawnCount new warnings, in random free columns, while fewer than getSlotCount
	 * columns have a warning or a falling block.
	 */
	private void addWarnings() {
		final boolean[] busy = new boolean[8];
		int busyCount = 0;
		for (int column = 0; column < 8; ++column) {
			busy[column] = warnings[column] >= 0;
		}
		for (final Block block : falling) {
			busy[block.column] = true;
		}
		for (int column = 0; column < 8; ++column) {
			if (busy[column]) {
				++busyCount;
			}
		}

		final int count = Math.min(difficulty.getSpawnCount(), difficulty.getSlotCount() - busyCount);
		for (int i = 0; i < count; ++i) {
			int pick = com.badlogic.gdx.math.MathUtils.random(8 - busyCount - 1);
			for (int column = 0; column < 8; ++column) {
				if (!busy[column] && pick-- == 0) {
					busy[column] = true;
					warnings[column] = 0;
					++busyCount;
					break;
				}
			}
		}
	}

	/**
	 * The block appears half a block above the screen top, or above whatever its column already
	 * holds if that is higher.
	 */
	private void dropBlock(final int column) {
		final com.badlogic.gdx.graphics.OrthographicCamera camera = CameraController.getInstance().getPixelCamera();
		float top = (camera.position.y + camera.viewportHeight / 2) / pixelsPerMeter;
		top = Math.max(top, floorY + blockGrid.heights[column] * definition.physicsHeight);
		for (final Block block : falling) {
			if (block.column == column) {
				top = Math.max(top, block.body.getPosition().y + definition.physicsHeight / 2);
			}
		}

		int item = -1;
		if (com.badlogic.gdx.math.MathUtils.random(1.0f) < HEART_CHANCE) {
			item = 1;
		} else if (GameContext.getInstance().getStoreInventory().isItemOwned(2)
				|| com.badlogic.gdx.math.MathUtils.random(1.0f) < COIN_CHANCE) {
			item = 0;
		}

		final float x = (definition.columnOffsets[column] + definition.blockWidth / 2f) / pixelsPerMeter;
		final Block block = new Block(this, column, item, x, top + definition.physicsHeight / 2);
		blocks.add(block);
		falling.add(block);
	}

	/**
	 * Lowest blocks first, so a block lands before the one above it looks for its row, and a
	 * block never falls faster than it can without entering the one below it.
	 */
	private void moveFalling(final float delta) {
		Collections.sort(falling, lowestFirst);

		final boolean[] blocked = new boolean[8];
		final float[] belowY = new float[8];
		final float[] belowSpeed = new float[8];
		final float maxSpeed = difficulty.getMaxFallSpeed();

		for (int i = 0; i < falling.size(); ) {
			final Block block = falling.get(i);
			final int column = block.column;
			final float y = block.body.getPosition().y;
			// meters it may still fall in one step, expressed as a speed
			final float room;

			if (!blocked[column]) {
				final float restY = floorY + (blockGrid.heights[column] + 0.5f) * definition.physicsHeight;
				if (y - restY < 0.001f) {
					falling.remove(i);
					block.land(blockGrid.add(block), restY);
					continue;
				}
				room = (y - restY) / GameScreen.STEP;
			} else {
				room = (y - belowY[column] - definition.physicsHeight) / GameScreen.STEP + belowSpeed[column];
			}

			block.speed = Math.min(Math.min(block.speed + gravity * delta, maxSpeed), room);
			block.body.setLinearVelocity(0, -block.speed);

			blocked[column] = true;
			belowY[column] = y;
			belowSpeed[column] = block.speed;
			++i;
		}
	}

	/**
	 * Drops a block whose body is being destroyed, and frees its cell.
	 */
	void remove(final Block block) {
		blocks.remove(block);
		falling.remove(block);
		blockGrid.clearCell(block.column, block.row);
	}

	/**
	 * Pairs of {x, size} in screen-centred UI pixels, one per warning. The game camera is centred
	 * on x 0 like the UI one, so x is the column centre; the size grows from half a block width to
	 * a full one while the warning runs.
	 */
	public float[] getWarningPositions() {
		int count = 0;
		for (int column = 0; column < 8; ++column) {
			if (warnings[column] >= 0) {
				++count;
			}
		}

		final float[] positions = new float[count * 2];
		int i = 0;
		for (int column = 0; column < 8; ++column) {
			if (warnings[column] >= 0) {
				positions[i++] = definition.columnOffsets[column] + definition.blockWidth / 2f;
				positions[i++] = definition.blockWidth * (0.5f + 0.5f * warnings[column] / WARNING_TIME);
			}
		}
		return positions;
	}

	/**
	 * Draws the blocks that are on screen, each with its item, or the item's imprint once taken.
	 */
	@Override
	public void draw(final Batch batch, final float parentAlpha) {
		final com.badlogic.gdx.graphics.OrthographicCamera camera = CameraController.getInstance().getPixelCamera();
		final float bottom = camera.position.y - camera.viewportHeight / 2 - definition.blockHeight;
		final float top = camera.position.y + camera.viewportHeight / 2;

		for (final Block block : blocks) {
			final com.badlogic.gdx.math.Vector2 position = block.body.getPosition();
			final float centerX = position.x * pixelsPerMeter;
			final float centerY = position.y * pixelsPerMeter;
			final float y = centerY - definition.blockHeight / 2f;
			if (y < bottom || y > top) {
				continue;
			}

			batch.draw(definition.blockSprite, centerX - definition.blockWidth / 2f, y,
					definition.blockWidth, definition.blockHeight);

			if (block.item >= 0) {
				if (block.itemTaken) {
					batch.draw(definition.imprintSprites[block.item],
							centerX - definition.imprintWidth / 2, centerY - definition.imprintHeight / 2,
							definition.imprintWidth, definition.imprintHeight);
				} else {
					batch.draw(definition.itemSprites[block.item],
							centerX - definition.itemWidth / 2, centerY - definition.itemSize / 2,
							definition.itemWidth, definition.itemSize);
				}
			}
		}
	}
}
