/*
 * Opens the backpack view: sets state 5, empties the stage, refreshes the item showcase, then adds
 * it with the backpack menu button and coin counter.
 */
package com.pririnex.pyramidjump;

final class BackpackAction implements Callback {
   final UiStage stage;

   BackpackAction(UiStage stage) {
      this.stage = stage;
   }

   @Override
   public final void call() {
      this.stage.screen.setState(5);
      this.stage.clear();
      this.stage.backpackDialog.refreshState();
      this.stage.addActor(this.stage.backpackDialog);
      this.stage.addActor(this.stage.backpackMenuButton);
      this.stage.addActor(this.stage.coinCounter);
   }
}
