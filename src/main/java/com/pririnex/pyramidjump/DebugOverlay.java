package com.pririnex.pyramidjump;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Debug layer that GameStage acts and draws last, over everything. Outside debugging it has
 * nothing to show, so it keeps the Actor's empty act and draw.
 */
public final class DebugOverlay extends Actor {
}
