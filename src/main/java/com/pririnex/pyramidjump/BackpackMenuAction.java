/*
 * While paused, has the game stage save the run results; while in the backpack, returns to the
 * main menu; in any other state does nothing.
 */
package com.pririnex.pyramidjump;

final class BackpackMenuAction implements Callback {
   final UiStage stage;

   BackpackMenuAction(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void call() {
      if (this.stage.screen.isPaused()) {
         GameContext.getInstance().getGameStage().saveRunResults();
      } else if (this.stage.screen.isInBackpack()) {
         this.stage.showMainMenu();
      }

   }
}
