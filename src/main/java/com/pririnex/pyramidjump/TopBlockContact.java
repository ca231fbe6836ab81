/*
 * When the hero's top sensor touches a Block, that block's body joins the hero's blocks-on-head
 * set, which TopSensorEndContact and BodyDestroyer remove it from again.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class TopBlockContact implements ContactCallback {
	
	final ContactHandler owner;

	TopBlockContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		final ProtagonistBody me = owner.heroBody;

		me.addBlockOnHead(f2.getBody());
		if (owner.debugLog)
			ContactHandler.logCollision("TopSensor_Block");
	}

}
