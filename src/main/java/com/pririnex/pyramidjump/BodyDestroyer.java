package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Body;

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
		if (body != null) {
			if (body.getFixtureList().size > 0) {
				owner.lastTag = (String)body.getFixtureList().get(0).getUserData();
				
				// A Block is notified and dropped from the ground contact and blocks-on-head sets
				// before it leaves the world.
				if (owner.lastTag == "Block") {
					((Block)body.getUserData()).onRemoved();
					GameContext.getInstance().getHero().movement.removeGroundContact(body);
					GameContext.getInstance().getHero().movement.removeBlockOnHead(body);
				}
				// Failures from world.destroyBody are printed and swallowed.
				try {
					owner.world.destroyBody(body);
				} catch (final Exception e) {
					System.out.println("Error deleting body: "+e.getLocalizedMessage());
				}
			} else {
				System.out.println("Body without fixture: "+body.getType());
			}
		}
	}

}
