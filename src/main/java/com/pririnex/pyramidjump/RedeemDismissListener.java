/*
 * Set as the dialog callback after a failed code redemption; on dismissal it posts a
 * RedeemDismissTask to the libgdx thread.
 */
package com.pririnex.pyramidjump;

final class RedeemDismissListener implements DialogCallback {

   final PromoCodeRedeemer owner;

   RedeemDismissListener(PromoCodeRedeemer promoCodeRedeemer) {
      this.owner = promoCodeRedeemer;
   }

   @Override
   public void onDismissed() {
      com.badlogic.gdx.Gdx.app.postRunnable(new RedeemDismissTask( this ));
   }

}
