package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;

final class BodyDestroyer implements PendingAction {

	final BodyRemovalQueue owner;
	private final Body body;

	BodyDestroyer(final BodyRemovalQueue owner, final Body body) {
		this.owner = owner;
		this.body = body;
	}

	/**
	 * Only fixture 0's tag decides the handling. A body with no fixtures is logged and left in
	 * place.
	 */
	@Override
	public void run() {
		final BodyRemovalQueue me = owner;
		
		final Body b = body;
		if (b != null) {
			if (b.getFixtureList().size > 0) {
				me.lastTag = (String)b.getFixtureList().get(0).getUserData();
				
				// A Block is notified and dropped from the ground contact and pickup sets before
				// it leaves the world.
				if (me.lastTag == "Block") {
					((Block)b.getUserData()).onRemoved();
					GameContext.getInstance().getHero().movement.removeGroundContact(b);
					GameContext.getInstance().getHero().movement.removeBlockOnHead(b);
				}
				// Failures from world.destroyBody are printed and swallowed.
				try {
					me.world.destroyBody(b);
				} catch (final Exception e) {
					System.out.println("Error deleting body: "+e.getLocalizedMessage());
				}
			} else {
				System.out.println("Body without fixture: "+b.getType());
			}
		}
	}

}
