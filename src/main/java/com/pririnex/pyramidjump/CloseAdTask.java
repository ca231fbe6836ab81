package com.pririnex.pyramidjump;

/**
 * GameContext is disposed before Gdx.app.exit() is called.
 */
final class CloseAdTask implements Runnable {
	final InterstitialListener owner;

	CloseAdTask(InterstitialListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		GameContext.getInstance().dispose();
		com.badlogic.gdx.Gdx.app.exit();
	}
}
