/*
 * Sends request 9 to the platform bridge; the stage it holds is not read.
 */
package com.pririnex.pyramidjump;

final class MoreButtonAction implements Callback {
   final UiStage stage;

   MoreButtonAction(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void call() {
      GameContext.getInstance().getPlatformBridge().request(9);
   }
}
