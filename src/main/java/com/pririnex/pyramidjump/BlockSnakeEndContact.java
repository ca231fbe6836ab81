/*
 * Undoes a Block's begin-contact effects when the contact ends: a Snake leaving clears the block's
 * snake-below reference, and a PharaohSensor leaving unlocks that pharaoh. The dispatcher passes
 * the Block fixture as f1 and the partner as f2.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class BlockSnakeEndContact implements ContactCallback {
	
	final ContactHandler owner;

	BlockSnakeEndContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		owner.lastFixtureName = (String) f2.getUserData();
		if (owner.lastFixtureName == "Snake") {
			((Block)f1.getBody().getUserData()).setSnakeBelow((SnakeActor) null);
		} else if (owner.lastFixtureName == "PharaohSensor") {
			((PharaohActor) f2.getBody().getUserData()).setLocked(false);
		}
		if (owner.debugLog)
			ContactHandler.logCollision("loss_Block_"+owner.lastFixtureName);
	}

}
