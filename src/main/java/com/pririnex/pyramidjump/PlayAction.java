package com.pririnex.pyramidjump;

final class PlayAction implements Callback {
   final UiStage stage;

   PlayAction(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void call() {
      // Sets state 1 before prepareRun; RetryAction takes identical steps.
      this.stage.screen.setState(1);
      this.stage.clear();
      GameContext.getInstance().getGameStage().prepareRun();
   }
}
