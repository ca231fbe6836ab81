/*
 * Once a failed redemption's dialog is dismissed, clears the dialog-open flag of screen 0, cast to
 * PromoSplashScreen, on the libgdx thread.
 */
package com.pririnex.pyramidjump;

final class RedeemDismissTask implements Runnable {

   final RedeemDismissListener owner;

   RedeemDismissTask(RedeemDismissListener redeemDismissListener) {
      this.owner = redeemDismissListener;
   }

   @Override
   public void run() {
      ((PromoSplashScreen) GameContext.getInstance().getScreen(0)).setDialogOpen(false);
   }

}
