package com.pririnex.pyramidjump;

/**
 * A deferred action, implemented by BodyDestroyer, BodyDeactivator and FixtureDestroyer.
 */
interface DeferredAction2 {

	public void run();
}
