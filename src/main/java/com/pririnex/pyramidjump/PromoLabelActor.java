/*
 * Draws the promo button as a light gray square with a slightly smaller white square over it, so
 * the gray shows as a border, then the three-line text on top. The two rectangles are the
 * instances PromoSplashScreen fills after building this actor, so draw reads whatever values they
 * hold at that moment.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Button with the promo code text drawn over two filled squares.
 */
final class PromoLabelActor
		extends Actor {

	PromoLabelActor(
			PromoSplashScreen promoSplashScreen,
			com.badlogic.gdx.graphics.g2d.TextureRegion whiteRegion,
			com.badlogic.gdx.math.Rectangle outerRect,
			com.badlogic.gdx.math.Rectangle innerRect,
			com.badlogic.gdx.graphics.g2d.BitmapFont font) {
		screen = promoSplashScreen;
		this.whiteRegion = whiteRegion;
		this.outerRect = outerRect;
		this.innerRect = innerRect;
		this.font = font;
	}

	@Override
	public void draw(
			com.badlogic.gdx.graphics.g2d.Batch batch,
			float parentAlpha) {

		batch.setColor(
				com.badlogic.gdx.graphics.Color.LIGHT_GRAY);
		batch.draw(
				whiteRegion,
				outerRect.x,
				outerRect.y,
				outerRect.width,
				outerRect.height);
		// The batch color stays white afterwards, so later draws in the same batch are not tinted
		// gray.
		batch.setColor(
				com.badlogic.gdx.graphics.Color.WHITE);
		batch.draw(
				whiteRegion,
				innerRect.x,
				innerRect.y,
				innerRect.width,
				innerRect.height);

		// BitmapFont.draw takes the top of the text as y, hence y plus height; each line is
		// centered within the actor's width.
		font.draw(
				batch,
				"ENTER\nPROMO\nCODE",
				getX(),
				getY() + getHeight(),
				getWidth(),
				com.badlogic.gdx.utils.Align.center, false);
	}

	final PromoSplashScreen screen;
	private final com.badlogic.gdx.graphics.g2d.TextureRegion whiteRegion;
	private final com.badlogic.gdx.math.Rectangle outerRect;
	private final com.badlogic.gdx.math.Rectangle innerRect;
	private final com.badlogic.gdx.graphics.g2d.BitmapFont font;

}
