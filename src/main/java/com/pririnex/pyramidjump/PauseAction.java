/*
 * Calls UiStage.pause, which sets state 4 and shows the pause menu.
 */
package com.pririnex.pyramidjump;

final class PauseAction implements Callback {
   final UiStage stage;

   PauseAction(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void call() {
      this.stage.pause();
   }
}
