package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Fixture;

final class FixtureDestroyer implements PendingAction {
	
	final BodyRemovalQueue owner;
	private final Fixture fixture;

	FixtureDestroyer(final BodyRemovalQueue owner, final Fixture fixture) {
		this.owner = owner;
		this.fixture = fixture;
	}

	/**
	 * A null fixture is ignored. Otherwise the fixture is passed to fixture.getBody().destroyFixture.
	 */
	@Override
	public void run() {
		if (fixture != null)
			fixture.getBody().destroyFixture(fixture);
	}

}
