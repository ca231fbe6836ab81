package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Backpack-screen wallet: the stored AMOUNT_COINS that the store spends, drawn like CounterHud's
 * coin counter (same COIN_COUNTER art, rect and column), which shows the run's coins instead.
 */
public final class CoinCounter extends Actor {
	private UiLayout layout = GameContext.getInstance().getConfig();
	GameScreen screen;
	com.badlogic.gdx.graphics.g2d.TextureRegion coinIcon;
	com.badlogic.gdx.math.Rectangle coinLabel;
	private com.badlogic.gdx.graphics.g2d.BitmapFont font;
	private String coinText = "";

	public CoinCounter(GameScreen owner) {
		screen = owner;
		coinIcon = layout.getTextureRegion("COIN_COUNTER");
		coinLabel = layout.getLayoutRect("COIN_COUNTER");
		// The same column as CounterHud, between the screen edge and the four blocks left of 0.
		float blockWidth = layout.getValueOrDefault("BLOCK", "WIDTH");
		float overlap = layout.screenWidth / 2f - 4 * blockWidth;
		coinLabel.x = -layout.screenWidth / 2f + overlap / 2 - coinLabel.width / 2;
		font = layout.buildElement("INFOBOX_STR").font;
	}

	/**
	 * Re-reads the wallet every frame, so purchases and rewards show while the store is open.
	 */
	@Override
	public final void act(float delta) {
		coinText = String.format("%03d", GameContext.getInstance().getPrefs().getInteger("AMOUNT_COINS"));
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		batch.draw(coinIcon, coinLabel.x, coinLabel.y, coinLabel.width, coinLabel.height);
		font.setColor(1, 1, 1, 1);
		com.badlogic.gdx.graphics.g2d.GlyphLayout size = new com.badlogic.gdx.graphics.g2d.GlyphLayout(font, coinText);
		// Right-aligned to the end of the coin rect, as in CounterHud.
		font.draw(batch, coinText, coinLabel.x + coinLabel.width - size.width, size.height / 2 + coinLabel.y);
	}
}
