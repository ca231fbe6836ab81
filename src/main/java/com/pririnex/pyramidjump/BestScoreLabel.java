package com.pririnex.pyramidjump;

import com.badlogic.gdx.e.a.b_2;

/**
 * Main-menu line with the stored best height (BEST_RESULT), in the INFOBOX_STR font, centred on
 * the BEST_SCORE layout entry.
 */
public final class BestScoreLabel extends b_2 {
	private UiLayout layout = GameContext.getInstance().getConfig();
	GameScreen screen;
	private com.badlogic.gdx.graphics.g2d.e font;
	private com.badlogic.gdx.math.ag bounds;
	private String text = "";

	public BestScoreLabel(GameScreen owner) {
		screen = owner;
		font = layout.buildElement("INFOBOX_STR").region;
		bounds = layout.getLayoutRect("BEST_SCORE");
	}

	/**
	 * Re-reads the stored best and returns this, so UiStage adds the label in the same call.
	 */
	public final BestScoreLabel update() {
		text = "BEST " + GameContext.getInstance().getPrefs().a("BEST_RESULT");
		return this;
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha) {
		font.a(1, 1, 1, 1);
		com.badlogic.gdx.graphics.g2d.i size = font.a(text);
		font.a(batch, text, bounds.c + bounds.e / 2 - size.a / 2, bounds.d + bounds.f / 2 + size.b / 2);
	}
}
