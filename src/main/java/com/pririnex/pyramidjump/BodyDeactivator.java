package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * active is always false, so run always passes false to b.a. A null body does nothing.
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
		final BodyRemovalQueue me = owner;
		
		final Body b = body;
		final boolean a = active;
		
		if (b != null)
			b.setActive(a);
	}

}
