package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;

final class BlockGroundContact implements ContactCallback {
	
	final ContactHandler owner;

	BlockGroundContact(final ContactHandler owner) {
		this.owner = owner;
	}

	/**
	 * f1 is the BottomSensor and f2 its partner, as dispatch orders them.
	 */
	@Override
	public void onContact(final Contact contact, final Fixture f1, final Fixture f2) {
		final ProtagonistBody me = owner.heroBody;

		owner.lastFixtureName = (String) f2.getUserData();
		if (owner.lastFixtureName == "Ground" || owner.lastFixtureName == "Block") {
			if (owner.lastFixtureName == "Block") {
				// need to check that the contact is within the safe zone
				com.badlogic.gdx.physics.box2d.WorldManifold manifold = contact.getWorldManifold();
				float halfHeight = GameContext.getInstance().getConfig().getBox2dValue("PROTAGONIST_HEIGHT") / 2F;
				float heroY = GameContext.getInstance().getHero().getBody().getPosition().y;

				// Every point's y must lie below heroY minus half the protagonist height, e.g.
				// heroY 10, height 2 gives a limit of 9. With no points the contact counts as
				// safe.
				boolean safe = true;
				for (int i = 0; i < manifold.getNumberOfContactPoints(); i++) {
					safe &= manifold.getPoints()[i].y < heroY - halfHeight;
				}
				if (!safe)
					return;
			}
			
			me.addGroundContact(f2.getBody());
			// onGroundReached fires only for Ground, and only while the game screen is loading.
			if ( ((GameScreen)GameContext.getInstance().getScreen(1) ).isLoading() && owner.lastFixtureName == "Ground")
				GameContext.getInstance().getGameStage().onGroundReached();
			
			if (owner.lastFixtureName == "Block")
				((Block)f2.getBody().getUserData()).onHit();
		}
		if (owner.debugLog)
			ContactHandler.logCollision("BottomSensor_Something");
	}

}
