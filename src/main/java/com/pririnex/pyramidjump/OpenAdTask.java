package com.pririnex.pyramidjump;

/**
 * Expects screen 0 to be a PromoSplashScreen; otherwise the cast throws.
 */
final class OpenAdTask implements Runnable {
	final AdController2 owner;

	OpenAdTask(AdController2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		((PromoSplashScreen) GameContext.getInstance().getScreen(0)).advance();
	}
}
