package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Body;

final class BodyDestroyer implements PendingAction {

	final BodyRemovalQueue owner;
	private final Body body;
	/** The body's user data when the removal was queued. */
	private final Object userData;

	BodyDestroyer(final BodyRemovalQueue owner, final Body body) {
		this.owner = owner;
		this.body = body;
		this.userData = body == null ? null : body.getUserData();
	}

	/**
	 * Only fixture 0's tag decides the handling. A body with no fixtures is logged and left in
	 * place.
	 */
	@Override
	public void run() {
		// libGDX gives a destroyed body's Body object to the next body it creates. A body destroyed
		// since it was queued (restartLevel destroys the level's fireballs itself) is told apart by
		// its user data and left alone.
		if (body != null && body.getUserData() == userData) {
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
