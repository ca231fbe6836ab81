package com.pririnex.pyramidjump;

/**
 * Main-menu line with the stored best height (BEST_RESULT), centred on the BEST_SCORE layout
 * entry.
 */
public final class BestScoreLabel extends ScoreLines {
	GameScreen screen;

	public BestScoreLabel(GameScreen owner) {
		super("BEST_SCORE");
		screen = owner;
	}

	/**
	 * Re-reads the stored best and returns this, so UiStage adds the label in the same call.
	 */
	public final BestScoreLabel update() {
		text = "BEST " + GameContext.getInstance().getPrefs().getInteger("BEST_RESULT");
		return this;
	}
}
