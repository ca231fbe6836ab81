/*
 * Posted by ProgressDialogListener to the libgdx thread when the progress dialog is dismissed.
 */
package com.pririnex.pyramidjump;

final class ProgressDialogCloseTask implements Runnable {

   final ProgressDialogListener owner;

   ProgressDialogCloseTask(ProgressDialogListener progressDialogListener) {
      this.owner = progressDialogListener;
   }

   /**
    * Screen 0 must be a PromoSplashScreen or the cast fails.
    */
   @Override
   public void run() {
      ((PromoSplashScreen) GameContext.getInstance().getScreen(0)).setDialogOpen(false);
   }

}
