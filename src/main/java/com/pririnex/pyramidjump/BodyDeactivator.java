package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * active is always false, so run always passes false to setActive. A null body does nothing.
 */
final class BodyDeactivator implements PendingAction {
	
	final BodyRemovalQueue owner;
	private final Body body;
	private final boolean active;

	BodyDeactivator(final BodyRemovalQueue owner, final Body body) {
		this.owner = owner;
		this.body = body;
		this.active = false;
	}

	@Override
	public void run() {
		if (body != null)
			body.setActive(active);
	}

}
