package com.pririnex.pyramidjump;

/**
 * Called when the progress dialog is dismissed; updates the splash screen
 * on the libgdx thread.
 */
final class ProgressDialogListener implements DialogCallback {
   
   final PromoCodeRedeemer owner;
   
   ProgressDialogListener(PromoCodeRedeemer promoCodeRedeemer) {
      this.owner = promoCodeRedeemer;
   }
   
   @Override
   public void onDismissed() {
      // However the progress dialog closes, the splash screen is told no dialog is open.
      com.badlogic.gdx.Gdx.app.postRunnable( new ProgressDialogCloseTask(this) );
   }
   
}
