/*
 * Calls UiStage.resume, which returns to state 0 with only the HUD group.
 */
package com.pririnex.pyramidjump;

final class ResumeAction implements Callback {
   final UiStage stage;

   ResumeAction(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void call() {
      this.stage.resume();
   }
}
