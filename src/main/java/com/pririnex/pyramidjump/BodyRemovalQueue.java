/*
 * Queues body removals as BodyDestroyer actions in pendingActions; scheduleDestroy only enqueues,
 * so a body leaves the world when its action's run is called, which then uses this queue's world
 * and lastTag.
 */
package com.pririnex.pyramidjump;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

public final class BodyRemovalQueue {
	
	public BodyRemovalQueue(final World world) {
		this.world = world;
	}

	World world;
	ArrayList pendingActions = new ArrayList();
	String lastTag = new String();

	public void scheduleDestroy(final Body body) {
		BodyDestroyer bodyDestroyer = new BodyDestroyer(this, body);
		pendingActions.add(bodyDestroyer);
	}

}
