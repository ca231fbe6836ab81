/*
 * A deferred step with no arguments, implemented by BodyDestroyer, BodyDeactivator and
 * FixtureDestroyer.
 */
package com.pririnex.pyramidjump;

interface PendingAction {

	public void run();
}
