/*
 * Reads the hero's best height at each call and sends it to the platform bridge with request 10.
 */
package com.pririnex.pyramidjump;

final class ShareScoreAction implements Callback {
   final UiStage stage;

   ShareScoreAction(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void call() {
      int height = GameContext.getInstance().getHero().getScoreTracker().getBestHeight();
      GameContext.getInstance().getPlatformBridge().request(10, height);
   }
}
