/*
 * Runs nothing when called; its stage field is never read.
 */
package com.pririnex.pyramidjump;

final class NoOpAction implements Callback {
   final UiStage stage;

   NoOpAction(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void call() {
   }
}
