package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Lines of white INFOBOX_STR text centred on a layout entry, shared by the menu, game-over and
 * pause labels; each sets the text in its update().
 */
abstract class ScoreLines extends Actor {
	private com.badlogic.gdx.graphics.g2d.BitmapFont font;
	private com.badlogic.gdx.math.Rectangle bounds;
	String text = "";

	ScoreLines(String layoutName) {
		UiLayout layout = GameContext.getInstance().getConfig();
		font = layout.buildElement("INFOBOX_STR").font;
		bounds = layout.getLayoutRect(layoutName);
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		font.setColor(1, 1, 1, 1);
		com.badlogic.gdx.graphics.g2d.GlyphLayout size = new com.badlogic.gdx.graphics.g2d.GlyphLayout(font, text);
		font.draw(batch, text, bounds.x + bounds.width / 2 - size.width / 2, bounds.y + bounds.height / 2 + size.height / 2);
	}
}
