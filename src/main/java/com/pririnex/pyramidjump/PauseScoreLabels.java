package com.pririnex.pyramidjump;

import com.badlogic.gdx.e.a.b_2;

/**
 * Pause-screen lines with the current run's level (best height) and coins, in the INFOBOX_STR
 * font, centred on the PAUSE_SCORE layout entry.
 */
public final class PauseScoreLabels extends b_2 {
	private UiLayout layout = GameContext.getInstance().getConfig();
	private com.badlogic.gdx.graphics.g2d.e font;
	private com.badlogic.gdx.math.ag bounds;
	private String text = "";

	public PauseScoreLabels() {
		font = layout.buildElement("INFOBOX_STR").region;
		bounds = layout.getLayoutRect("PAUSE_SCORE");
	}

	/**
	 * Reads the run as it stands at the pause and returns this for UiStage to add.
	 */
	public final PauseScoreLabels update() {
		ScoreTracker stats = GameContext.getInstance().getTileLayer().getCollectibles();
		text = "LEVEL " + stats.getBestHeight() + "\nCOINS " + stats.getCoins();
		return this;
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha) {
		font.a(1, 1, 1, 1);
		com.badlogic.gdx.graphics.g2d.i size = font.b(text);
		font.b(batch, text, bounds.c + bounds.e / 2 - size.a / 2, bounds.d + bounds.f / 2 + size.b / 2);
	}
}
