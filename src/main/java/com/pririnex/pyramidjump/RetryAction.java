package com.pririnex.pyramidjump;

final class RetryAction implements Callback {
   final UiStage stage;

   RetryAction(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void call() {
      // Identical steps to PlayAction: state 1, clear(), then prepareRun.
      this.stage.screen.setState(1);
      this.stage.clear();
      GameContext.getInstance().getGameStage().prepareRun();
   }
}
