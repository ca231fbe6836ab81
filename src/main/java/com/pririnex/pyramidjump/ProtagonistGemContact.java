/*
 * When the hero's sensor meets a gem, the user data of f2's body is cast to GemActor and
 * collected; the log prints only with debugLog set.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class ProtagonistGemContact implements ContactCallback {
	
	final ContactHandler owner;

	ProtagonistGemContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		((GemActor)f2.getBody().getUserData()).collect();
		if (owner.debugLog)
			ContactHandler.logCollision("collision_Protagonist_Gem");

	}

}
