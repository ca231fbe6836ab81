package com.pririnex.pyramidjump;

import com.badlogic.gdx.e.a.b_2;

/**
 * Game-over lines: the run's level (best height) and coins, then the stored best, in the
 * INFOBOX_STR font, centred on the GAME_OVER_SCORE layout entry.
 */
public final class GameOverLabels extends b_2 {
	private UiLayout layout = GameContext.getInstance().getConfig();
	private com.badlogic.gdx.graphics.g2d.e font;
	private com.badlogic.gdx.math.ag bounds;
	private String text = "";

	public GameOverLabels() {
		font = layout.buildElement("INFOBOX_STR").region;
		bounds = layout.getLayoutRect("GAME_OVER_SCORE");
	}

	/**
	 * Runs after saveRunResults, so the coins already hold any double-coin bonus and the best is
	 * already updated. Returns this for UiStage to add.
	 */
	public final GameOverLabels update() {
		ScoreTracker stats = GameContext.getInstance().getTileLayer().getCollectibles();
		text = "LEVEL " + stats.getBestHeight()
				+ "\nCOINS " + stats.getCoins()
				+ "\nBEST " + GameContext.getInstance().getPrefs().a("BEST_RESULT");
		return this;
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha) {
		font.a(1, 1, 1, 1);
		com.badlogic.gdx.graphics.g2d.i size = font.b(text);
		font.b(batch, text, bounds.c + bounds.e / 2 - size.a / 2, bounds.d + bounds.f / 2 + size.b / 2);
	}
}
