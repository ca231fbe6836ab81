/*
 * Timer task that Hero schedules after the crush animation. It ends the run and saves the results.
 */
package com.pririnex.pyramidjump;

final class RestartTask extends com.badlogic.gdx.utils.Timer.Task {
    final Hero owner;

    RestartTask(Hero owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameContext.getInstance().endRun();
        GameStage.saveRunResults();
    }
}
