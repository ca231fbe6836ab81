/*
 * Posted to the libgdx thread after a successful redemption; unlike the dismiss tasks, it sets
 * screen 0's dialog-open flag to true.
 */
package com.pririnex.pyramidjump;

final class RedeemSuccessTask implements Runnable {
   
   final PromoCodeRedeemer owner;
   
   RedeemSuccessTask(PromoCodeRedeemer promoCodeRedeemer) {
      this.owner = promoCodeRedeemer;
   }

   @Override
   public void run() {
      ((PromoSplashScreen) GameContext.getInstance().getScreen(0)).setDialogOpen(true);
   }
   
}
