/*
 * Runs the in-game scene: it keeps the level actors taken from GameContext, draws them itself in a
 * fixed layer order through the pixel camera, and acts only those actors on each frame.
 * loadLevelObjects must run first, because every other method reads the fields it fills. A run
 * then goes restartLevel (empty the stage and the level's physics bodies, re-add the map and the
 * hero), prepareRun (place the wall, pick the headstart), onGroundReached (add the scene layer,
 * then start at once or drop the wall) and startRun (add the block spawner's actor).
 * saveRunResults is static and stores the coins and best height when a run ends.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

public final class GameStage extends com.badlogic.gdx.scenes.scene2d.Stage {

	protected Hero hero;
	protected PyramidScroller scroller;
	protected GameLayer gameLayer;
	protected BlockSpawner blockSpawner;
	private Wall wall;
	/**
	 * Read once, when the stage is built; restartLevel resets this same object for each new run.
	 */
	private Difficulty difficulty = GameContext.getInstance().getDifficulty();
	protected DebugOverlay debugOverlay;
	/**
	 * draw projects through this camera rather than the viewport's own camera.
	 */
	private com.badlogic.gdx.graphics.OrthographicCamera camera = CameraController.getInstance().getPixelCamera();
	/**
	 * prepareRun sets these two flags, with at most one of them true, and onGroundReached reads
	 * them.
	 */
	private boolean oneTimeHeadstart = false;
	private boolean permanentHeadstart = false;

	public GameStage(
			com.badlogic.gdx.utils.viewport.ScalingViewport viewport,
			com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		super(viewport, batch);
	}

	/**
	 * Called on its own, without a stage instance; everything it touches comes from GameContext.
	 */
	public static void saveRunResults() {

		CameraController
			.getInstance()
		    .stopEarthquake();
		// add the run's coins and keep the best result
		StoreInventory inventory =
				GameContext.
					getInstance().
					getStoreInventory();
		com.badlogic.gdx.Preferences prefs =
				GameContext.
					getInstance().
					getPrefs();
		ScoreTracker stats =
				GameContext.
					getInstance().
					getHero().
					getScoreTracker();

		// Doubling happens before getCoins is read below, so store item 4 doubles the saved total.
		if (inventory.isItemOwned(4)) {
			stats.doubleCoins();
		}

		// Preferences.getInteger gives 0 for a missing key, so on the first save any positive
		// height becomes the best result.
		int bestHeight = prefs.getInteger("BEST_RESULT");
		int lastHeight = stats.getBestHeight();
	    prefs.putInteger(
	    		"AMOUNT_COINS",
	    		stats.getCoins() +
	    		prefs.getInteger("AMOUNT_COINS"));

	    // Only a higher height replaces the stored one: with 120 stored, a run of 150 saves 150,
	    // while a run of 100 leaves 120.
	    if (lastHeight > bestHeight) {
	    	prefs.putInteger(
	    			"BEST_RESULT",
	    			lastHeight);
        }
	    // Without flush the two puts above may not reach storage.
	    prefs.flush();
        GameContext.
	    	getInstance().
	    	getUiStage().
	    	showGameOver();
        GameContext.
	    	getInstance().
	    	getAudio().
	    	stopSounds();
	}

	/**
	 * Replaces Stage.draw: only the actors held in the fields are drawn, each only if it is still
	 * in the stage's actor list, all inside one begin and end on the batch.
	 */
	@Override
	public void draw() {
		com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch =
				(com.badlogic.gdx.graphics.g2d.SpriteBatch) super.getBatch();
		Array stage =
				super.getActors();

		// update the camera
		camera.update();
        // The camera is updated even when the root is hidden; only drawing is skipped.
        if (super.getRoot().isVisible()) {
            spriteBatch.setProjectionMatrix(camera.combined);
            spriteBatch.begin();

            // the map is drawn first
            if (stage.contains(
            		scroller, true)) {
                scroller.draw(
                		spriteBatch,
                		1);
            }

            // while dying, the scene layer is not drawn
            if (hero.dying) {
                // While dying, the scene layer is left out and the hero is drawn before the block
                // spawner, so blocks cover the hero.
                if (stage.contains(hero, true)) {
                    hero.draw(
                    		spriteBatch,
                    		1);
                }

                if (stage.contains(blockSpawner, true)) {
                    blockSpawner.draw(
                    		spriteBatch,
                    		1);
                }
            }
            else {
            	// background part of the scene layer
                if (stage.contains(gameLayer, true)) {
                	// The scene layer is drawn twice, and the state set just before each draw
                	// decides which part that pass draws, so the blocks end up between its
                	// background and foreground.
                	gameLayer.setState(GameLayer.STATE_IDLE);
                    gameLayer.draw(
                    		spriteBatch,
                    		1);
                }

                if (stage.contains(blockSpawner, true)) {
                    blockSpawner.draw(
                    		spriteBatch,
                    		1);
                }

                // foreground part of the scene layer
                if (stage.contains(gameLayer, true)) {
                	gameLayer.setState(GameLayer.STATE_PLAYING);
                    gameLayer.draw(
                    		spriteBatch,
                    		1);
                }

                // the hero sits above the scenery
                if (stage.contains(hero, true)) {
                    hero.draw(
                    		spriteBatch,
                    		1);
                }
            }

            // The wall and the overlay are drawn in both branches, after everything else.
            if (stage.contains(wall, true)) {
                wall.draw(
                		spriteBatch,
                		1);
            }

            // drawn last, on top of everything else
            if (stage.contains(debugOverlay, true)) {
                debugOverlay.draw(
                		spriteBatch,
                		1);
            }

            spriteBatch.end();
        }
	}

	/**
	 * Replaces Stage.act: only the field actors act, in this order, and only if the stage still
	 * holds them.
	 */
	@Override
	public void act(
			float delta) {
        Array actors =
				super.getActors();

        // contains with true compares by identity, so only these exact instances count; the
        // spawner also stops while the game screen reports it is paused.
        if (actors.contains(blockSpawner, true) &&
				!((GameScreen)GameContext.
				  getInstance().
				  getScreen(1)).
					isPaused())
        {
        	blockSpawner.act(
        			delta);
        }

        if (actors.contains(hero, true)) {
            hero.act(
            		delta);
        }

        if (actors.contains(scroller, true)) {
            scroller.act(
            		delta);
        }

        if (actors.contains(wall, true)) {
            wall.act(
            		delta);
        }

        if (actors.contains(gameLayer, true)) {
        	gameLayer.act(
        			delta);
        }

        if (actors.contains(debugOverlay, true)) {
            debugOverlay.act(
            		delta);
        }

        // The earthquake advances only while loading or during a run (state 0).
        if (((GameScreen)GameContext.
				getInstance().
				getScreen(1)).
			isLoading() ||
			((GameScreen)GameContext.
			  getInstance().
			  getScreen(1)).
			  isRunning())
		{
			CameraController.
				getInstance().
				updateEarthquake(
						delta);
		}
	}

	/**
	 * Fills the fields that every other method depends on. A new DebugOverlay is made on each call
	 * but is not added to the stage here.
	 */
	public void loadLevelObjects() {
		// fetch the level's actors
		hero = GameContext.
				getInstance().
				getHero();
		scroller = GameContext.
				getInstance().
				getScroller();
		wall = GameContext.
				getInstance().
				getWall();
		blockSpawner = GameContext.
				getInstance().
				getBlockSpawner();
		gameLayer = GameContext.
				getInstance().
				getGameLayer();
		debugOverlay = new DebugOverlay();
	}

	/**
	 * Expects loadLevelObjects to have run, because scroller, gameLayer and hero are dereferenced.
	 */
	public void restartLevel() {
		// remove all actors from the stage
		super.clear();

		// Clears the children of the map and the scene layer, which super.clear does not reach.
		scroller.clear();
		gameLayer.clear();
		GameContext.getInstance().getWall().deactivate();

		// destroy the level's bodies, keeping all others
		Array bodies = new Array();
		// getBodies fills this local array, so bodies can be destroyed while it is iterated
		// without changing the list in use.
		GameContext.
			getInstance().
			getWorld().
			getBodies(
					bodies);
		for (Body body : (Iterable<Body>) bodies) {
			// The label comes from the first fixture's user data; SnakeActor, for example, creates
			// its "SnakeSensor" fixture first. Bodies with any other label, such as the hero's,
			// are kept.
			String label = (String)body.getFixtureList().get(0).getUserData();
			if (label == "Block" ||
					label == "FlyingCoinSensor" ||
					label == "Fireball" ||
					label == "Snake" ||
					label == "PharaohSensor" ||
					label == "SnakeSensor" ||
					label == "Gem" ||
					label == "ExplosionCircle") {
				GameContext.
					getInstance().
					getWorld().
					destroyBody(
							body);
			}
		}
		// Resets the same Difficulty object that GameContext returns, which the fireball speed is
		// taken from.
		difficulty.reset();

		// add the level actors again
		addActor(
				scroller);

		// Only the map and the hero's restart actor are re-added here; onGroundReached and startRun add
		// the others.
		addActor(hero.respawn());
		// Runs after the map is back on the stage.
		scroller.reset();
	}

	/**
	 * Adds the wall actor that placeWall returns and sets the hero's gravity scale to 1. Store
	 * item 1 takes precedence: a player owning items 0 and 1 gets the permanent headstart, and
	 * item 0 is not used up.
	 */
	public void prepareRun() {
		addActor(
				scroller.placeWall());
		hero.
			getBody().
				setGravityScale(
						1.0f);

		StoreInventory inventory =
				GameContext.
					getInstance().
					getStoreInventory();

		if (inventory.isItemOwned(1)) {
			permanentHeadstart = true;
			oneTimeHeadstart = false;
	    }
		else if (inventory.isItemOwned(0)) {
			permanentHeadstart = false;
			oneTimeHeadstart = true;
			// the item is used up
			inventory.
					shopItems.
					get(0).
						owned = false;
			// Writes the item's id key as false and flushes, so the one-time item stays gone after
			// a restart.
			inventory.
				prefs.
					putBoolean(
							inventory.shopItems.get(
									0).
									id,
							false);
			inventory.
				prefs.
					flush();
	    }
		else {
			oneTimeHeadstart = false;
			permanentHeadstart = false;
	    }
	}

	/**
	 * Adds the scene layer and shows the HUD. Without a headstart the run starts at once;
	 * otherwise only the wall drop starts, with 10 for the one-time item or 30 for the permanent
	 * one, and startRun is not called here.
	 */
	public void onGroundReached() {
		// handle music
		GameContext.
			getInstance().
			getAudio().
			getMusicPlaylist().
			advanceTrack();
		// add the scene layer
		addActor(
				gameLayer);

		GameContext.
			getInstance().
			getUiStage().
			showHud();

		if (!oneTimeHeadstart && !permanentHeadstart) {
			startRun();
		}
		else {
			if (oneTimeHeadstart) {
                GameContext.getInstance().getWall().startDrop(10);
            }
            else if (permanentHeadstart) {
                GameContext.getInstance().getWall().startDrop(30);
            }
        }

        // reset the run's score
        GameContext.getInstance().
        	getHero().
        	getScoreTracker().
        	reset();
	}

	/**
	 * Sets the game screen to state 0, then adds whatever blockSpawner.reset() returns.
	 */
	public void startRun() {
		((GameScreen)GameContext.
				getInstance().
				getScreen(1)).
				setState(0);

        // Called either directly from onGroundReached or from elsewhere once a headstart ends.
        GameContext
        	.getInstance()
        	.getUiStage()
        	.showGameOverOverlay();

		// The actor that reset returns is added, so act and draw now find blockSpawner in the
		// stage.
		addActor(
				blockSpawner.reset());
	}

}
