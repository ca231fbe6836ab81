/*
 * Runs when the hero's sensor stops touching a snake or pharaoh sensor and undoes the begin
 * handlers: a snake is unpaused, a pharaoh is lowered. The partner's name goes into the shared
 * lastFixtureName before the branch.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class ProtagonistSnakeEndContact implements ContactCallback {
	
	final ContactHandler owner;

	ProtagonistSnakeEndContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		owner.lastFixtureName = (String) f2.getUserData();
		if (owner.lastFixtureName == "SnakeSensor") {
			((SnakeActor) f2.getBody().getUserData()).setPaused(false);
		} else if (owner.lastFixtureName == "PharaohSensor") {
			((PharaohActor) f2.getBody().getUserData()).lower();
		}
		if (owner.debugLog)
			ContactHandler.logCollision("loss_Protagonist_"+owner.lastFixtureName);
	}

}
