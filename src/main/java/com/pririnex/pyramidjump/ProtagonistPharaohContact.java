/*
 * When the hero's sensor meets a pharaoh sensor, the pharaoh from f2's body is raised;
 * ProtagonistSnakeEndContact lowers it again once they separate.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class ProtagonistPharaohContact implements ContactCallback {
	
	final ContactHandler owner;

	ProtagonistPharaohContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		((PharaohActor) f2.getBody().getUserData()).raise();
		if (owner.debugLog)
			ContactHandler.logCollision("collision_Protagonist_Pharaoh");
	}

}
