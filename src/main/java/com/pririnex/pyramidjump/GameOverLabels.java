package com.pririnex.pyramidjump;

/**
 * Game-over lines: the run's level (best height) and coins, then the stored best, centred on the
 * GAME_OVER_SCORE layout entry.
 */
public final class GameOverLabels extends ScoreLines {

	public GameOverLabels() {
		super("GAME_OVER_SCORE");
	}

	/**
	 * Runs after saveRunResults, so the coins already hold any double-coin bonus and the best is
	 * already updated. Returns this for UiStage to add.
	 */
	public final GameOverLabels update() {
		ScoreTracker stats = GameContext.getInstance().getHero().getScoreTracker();
		text = "LEVEL " + stats.getBestHeight()
				+ "\nCOINS " + stats.getCoins()
				+ "\nBEST " + GameContext.getInstance().getPrefs().getInteger("BEST_RESULT");
		return this;
	}
}
