/*
 * Keeps the hero's blocks-on-head record in step with the top sensor by removing a block's body
 * once the sensor stops touching it.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class TopSensorEndContact implements ContactCallback {
	
	final ContactHandler owner;

	TopSensorEndContact(final ContactHandler owner) {
		this.owner = owner;
	}

	/**
	 * f2 is the Block. Undoes TopBlockContact's addBlockOnHead.
	 */
	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		final ProtagonistBody me = owner.heroBody;

		me.removeBlockOnHead(f2.getBody());
		if (owner.debugLog)
			ContactHandler.logCollision("loss_TopSensor_Block");
	}

}
