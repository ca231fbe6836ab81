package com.pririnex.pyramidjump;

import com.badlogic.gdx.Application;

final class PromoClickListener
		extends com.badlogic.gdx.e.a.c.d {

	PromoClickListener(
			PromoSplashScreen promoScreen) {
		screen = promoScreen;
	}

	@Override
	public void a(
			com.badlogic.gdx.e.a.f actor,
			float x,
			float y,
			int pointer,
			int button) {
	}

	/**
	 * Always returns true. Only the first tap on Android sets promoClicked and sends request 15;
	 * later taps do nothing until promoClicked is cleared.
	 */
	@Override
	public boolean a(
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
				onIndexChanged(
						15);
		}

		return true;
	}

	final PromoSplashScreen screen;

}
