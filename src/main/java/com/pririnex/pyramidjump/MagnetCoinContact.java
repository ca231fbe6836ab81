/*
 * When the magnet sensor reaches a coin sensor, the user data of f2's body is cast to Block and
 * releaseCoin is called on it.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class MagnetCoinContact implements ContactCallback {
	
	final ContactHandler owner;

	MagnetCoinContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		((Block)f2.getBody().getUserData()).releaseCoin();
		if (owner.debugLog)
			ContactHandler.logCollision("MagnetSensor_Coin");
	}

}
