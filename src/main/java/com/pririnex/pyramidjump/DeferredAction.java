/*
 * Timer task that, when it fires, asks the owning listener's controller to load another
 * interstitial.
 */
package com.pririnex.pyramidjump;

final class DeferredAction extends com.badlogic.gdx.utils.Timer.Task {


	final InterstitialListener owner;

	DeferredAction(InterstitialListener owner) {

		this.owner = owner;

	}

	@Override
	public final void run() {
		owner.controller.loadInterstitial();
	}
}
