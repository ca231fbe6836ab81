/*
 * When the hero's sensor meets a flying coin, f2's body goes to the magnet's collectCoin; this
 * class does nothing to the body itself.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class ProtagonistCoinContact implements ContactCallback {
	
	final ContactHandler owner;

	ProtagonistCoinContact(final ContactHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		GameContext.getInstance().getMagnet().collectCoin( f2.getBody() );
		if (owner.debugLog)
			ContactHandler.logCollision("Protagonist_Coin");
	}

}
