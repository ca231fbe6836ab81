/*
 * When the hero's sensor meets a snake sensor, the snake from f2's body is paused;
 * ProtagonistSnakeEndContact unpauses it once they separate.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class ProtagonistSnakeContact implements ContactCallback {
	
	final ContactHandler owner;

	ProtagonistSnakeContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		((SnakeActor)f2.getBody().getUserData()).setPaused(true);
		if (owner.debugLog)
			ContactHandler.logCollision("collision_Protagonist_SnakeSensor");
	}

}
