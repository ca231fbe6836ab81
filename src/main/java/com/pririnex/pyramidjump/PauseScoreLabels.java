package com.pririnex.pyramidjump;

/**
 * Pause-screen lines with the current run's level (best height) and coins, centred on the
 * PAUSE_SCORE layout entry.
 */
public final class PauseScoreLabels extends ScoreLines {

	public PauseScoreLabels() {
		super("PAUSE_SCORE");
	}

	/**
	 * Reads the run as it stands at the pause and returns this for UiStage to add.
	 */
	public final PauseScoreLabels update() {
		ScoreTracker stats = GameContext.getInstance().getHero().getScoreTracker();
		text = "LEVEL " + stats.getBestHeight() + "\nCOINS " + stats.getCoins();
		return this;
	}
}
