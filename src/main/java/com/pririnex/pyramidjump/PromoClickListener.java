/*
 * Handles touches on the promo label: on Android the first touch-down marks the screen's promo as
 * clicked and sends platform request 15, and later touches do nothing until the screen clears
 * promoClicked again.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.Application;

final class PromoClickListener
		extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

	PromoClickListener(
			PromoSplashScreen promoScreen) {
		screen = promoScreen;
	}

	/**
	 * Left empty, so ClickListener's own touch-up handling never runs.
	 */
	@Override
	public void touchUp(
			com.badlogic.gdx.scenes.scene2d.InputEvent actor,
			float x,
			float y,
			int pointer,
			int button) {
	}

	@Override
	public boolean touchDown(
			com.badlogic.gdx.scenes.scene2d.InputEvent event,
			float x,
			float y,
			int pointer,
			int button) {
		if (com.badlogic.gdx.Gdx.app.getType() == Application.ApplicationType.Android &&
				!screen.promoClicked) {
			screen.promoClicked = true;
			GameContext.
				getInstance().
				getPlatformBridge().
				request(
						15);
		}

		// Returning true keeps the touch focused on this listener.
		return true;
	}

	final PromoSplashScreen screen;

}
