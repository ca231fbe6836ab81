/*
 * Runs when the hero's bottom sensor stops touching Ground or a Block and drops that body from the
 * hero's ground contacts, undoing BlockGroundContact's addGroundContact. A Block also gets
 * clearSoundPending. Any other partner changes nothing but the optional debug log.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class BottomSensorEndContact implements ContactCallback {
	
	final ContactHandler owner;

	BottomSensorEndContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		final ProtagonistBody me = owner.heroBody;

		owner.lastFixtureName = (String) f2.getUserData();
		if (owner.lastFixtureName == "Ground" || owner.lastFixtureName == "Block") {
			me.removeGroundContact(f2.getBody());
			if (owner.lastFixtureName == "Block")
				((Block)f2.getBody().getUserData()).clearSoundPending();
		}
		if (owner.debugLog)
			ContactHandler.logCollision("loss_BottomSensor_Something");
	}

}
