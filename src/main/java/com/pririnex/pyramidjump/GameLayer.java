package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Layer with its own group for fireballs, which it ticks, draws and clears itself. In
 * STATE_IDLE it draws the title block and fireballs; in STATE_PLAYING it draws only the hero.
 */
public final class GameLayer extends com.badlogic.gdx.scenes.scene2d.Group {

	com.badlogic.gdx.scenes.scene2d.Group fireballGroup = new com.badlogic.gdx.scenes.scene2d.Group();

	/**
	 * Plain ints, not final. setState accepts any int, and a value other than these two makes the
	 * draw method draw nothing.
	 */
	public static int STATE_IDLE = 0;
	public static int STATE_PLAYING = 1;
	private int state;

	MagnetActor magnet;

	SparkleEffect sparkle;


	public GameLayer() {
		setTransform(false);
	}
	
	@Override
	public void clear() {
		super.clear();

		com.badlogic.gdx.utils.SnapshotArray instances = fireballGroup.getChildren();
		Actor[] actors = (Actor[]) instances.begin();
		int instanceCount = instances.size;

		// Release every fireball before the group is cleared

		for (int i = 0; i < instanceCount; i++) {
			((FireballActor) actors[i]).release();
		}

		instances.end();
		instances.clear();

		fireballGroup.clear();
	}
	
	@Override
	public void act(float delta) {
		// Fireballs are ticked here before the rest of the layer.
		fireballGroup.act(delta);		
		super.act(delta);
	}
	
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
			// super's draw is never called here, and children are drawn with alpha 1 whatever
			// parentAlpha is.
			if (state == STATE_IDLE) {

				if (getChildren().contains(sparkle, true)) {
					sparkle.draw(batch, 1);
				}
				fireballGroup.draw(batch, 1);
			}
			else if (state == STATE_PLAYING) {

				if (getChildren().contains(magnet, true))
					magnet.draw(batch, 1);

			}

	}
	
	public void setState(int state) {
		this.state = state;
	}


	public void launchFireball(com.badlogic.gdx.math.Vector2 position, com.badlogic.gdx.math.Vector2 velocity) {
		// Create a fireball moving between the two positions

		Actor fireball = new FireballActor(position.cpy(), velocity.cpy());

		// Add it to the fireball group

		fireballGroup.addActor(fireball);
	}

	public void spawnSparkle(float x, float y) {
		sparkle = new SparkleEffect(x, y);
		addActor(sparkle);
	}

	/**
	 * The hero is taken from GameContext, not created, and is reset before being added so it never
	 * appears at its old position.
	 */
	public void spawnMagnet(float x, float y) {
		magnet = GameContext.getInstance().getMagnet();
		magnet.resetTo(x, y);
		addActor(magnet);
	}
	/**
	 * Before spawnMagnet this does nothing.
	 */
	public void moveMagnet(float x, float y) {
		if (magnet != null) {
			magnet.setPosition(x, y);
		}
	}
	/**
	 * The magnet reference is kept after removal, so moveMagnet still reaches it.
	 */
	public void removeMagnet() {
		if (magnet != null) removeActor(magnet);
	}

}
