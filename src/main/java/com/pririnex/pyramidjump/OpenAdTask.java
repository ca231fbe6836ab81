/*
 * Runnable posted to the render thread that tells screen 0, cast to PromoSplashScreen, to advance.
 */
package com.pririnex.pyramidjump;

final class OpenAdTask implements Runnable {
	final InterstitialListener owner;

	OpenAdTask(InterstitialListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		((PromoSplashScreen) GameContext.getInstance().getScreen(0)).advance();
	}
}
