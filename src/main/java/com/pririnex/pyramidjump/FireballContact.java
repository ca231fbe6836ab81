/*
 * Handles a fireball meeting the hero's sensor, Ground, a Wall or a Block: the hero dies only for
 * ProtagonistSensor, and the fireball from f1 is released every time.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class FireballContact implements ContactCallback {
	
	final ContactHandler owner;

	FireballContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		owner.lastFixtureName = (String) f2.getUserData();
		if (owner.lastFixtureName == "ProtagonistSensor")
			owner.hero.die(1);
		
		((FireballActor) f1.getBody().getUserData()).release();
		if (owner.debugLog)
			ContactHandler.logCollision("collision_Fireball_Something");
	}

}
