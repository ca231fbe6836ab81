/*
 * Same checks as BackpackMenuAction: paused saves the run results through the game stage, in the
 * backpack returns to the main menu.
 */
package com.pririnex.pyramidjump;

final class PauseMenuAction implements Callback {
   final UiStage stage;

   PauseMenuAction(UiStage stage) {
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
