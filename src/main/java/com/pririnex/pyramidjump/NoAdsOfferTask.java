package com.pririnex.pyramidjump;

final class NoAdsOfferTask implements Runnable {
   
   final PromoCodeRedeemer owner;
   
   NoAdsOfferTask(PromoCodeRedeemer promoCodeRedeemer) {
      this.owner = promoCodeRedeemer;
   }

   @Override
   public void run() {
      // Only ads are removed here; the offer's message and gold are left to applyOffer().
      GameContext.getInstance().removeAds();
   }
   
}
