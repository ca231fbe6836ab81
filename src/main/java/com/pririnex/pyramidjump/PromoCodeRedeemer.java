package com.pririnex.pyramidjump;

import com.batch.android.Batch;
import com.batch.android.BatchCodeListener;
import com.batch.android.BatchUnlockListener;
import com.batch.android.CodeErrorInfo;
import com.batch.android.FailReason;
import com.batch.android.Feature;
import com.batch.android.Offer;
import com.batch.android.Resource;

import java.util.Map;

/**
 * Redeems promo codes and automatic offers through the Batch SDK.
 */
public final class PromoCodeRedeemer implements BatchCodeListener, BatchUnlockListener {
   
   /** If non-null, it is an Offer about to be applied */
   private Offer pendingOffer = null;
   
   /**
    * Shows a progress dialog and starts redeeming the given code.
    */
   public void redeem(String code) {
      // The progress dialog is shown before the request; both the success and the failure callback
      // hide it.
      Localization lang = Localization.getInstance();
      ServiceLocator.getInstance().getDialogManager().showProgress(
         lang.translate("PROGRESS_DIALOG_TITLE"), 
         lang.translate("PROGRESS_DIALOG_MSG"), 
         new ProgressDialogListener(this)
      );
      
      /* Notify the Batch library */
      Batch.Unlock.redeemCode(code, this);
   }
   


   /**
    * Applies the features and resources of a redeemed offer.
    */
   private void applyOffer(Offer offer) {
      /* The message shown to the player comes from the offer's additional parameters */
      Map<String,String> additional = offer.getOfferAdditionalParameters();
      
      // Only the NO_ADS feature and the GOLD_AMOUNT resource are acted on; other references are
      // ignored.
      for(Feature f : offer.getFeatures()) {
         String ref = f.getReference();
         String val = f.getValue();

         if( ref.equals("NO_ADS") ) {
            // run on the libgdx thread
            com.badlogic.gdx.Gdx.app.postRunnable( new NoAdsOfferTask(this) );
            // Both rewards show the same RedeemMessage parameter; if the offer lacks it, msg is
            // null.
            String msg = additional.get("RedeemMessage");
            ServiceLocator.getInstance().getDialogManager().showMessage(5, msg);
         }
      }
      
      for(Resource r : offer.getResources()) {
         String ref = r.getReference();
         int qty = r.getQuantity();

         if( ref.equals("GOLD_AMOUNT") ) {
            String msg = additional.get("RedeemMessage");
            // Gold is added once per GOLD_AMOUNT resource, with that resource's quantity.
            ServiceLocator.getInstance().getDialogManager().showDialogWithMessage(qty, msg);
         }
      }
   }
   
   /**
    * Applies the automatic offer that is waiting, if any.
    */
   public void applyPendingOffer() {
      // Clearing after applying means an offer is applied at most once; a newer automatic offer
      // replaces one not yet applied.
      if(null != this.pendingOffer) {
         this.applyOffer( this.pendingOffer );
         this.pendingOffer = null;
      }      
   }

   // =======================================================================================
   // BatchCodeListener Interface Methods
   // =======================================================================================
   
   @Override
   public void onRedeemCodeFailed(String oldCode, FailReason reason, CodeErrorInfo error) {
      // make sure to remove progress dialog
      ServiceLocator.getInstance().getDialogManager().dismiss();
      // Set so that closing the following error or message dialog clears the splash screen's
      // dialog flag.
      ServiceLocator.getInstance().getDialogManager().callback = new RedeemDismissListener(this);
      
      // Network failures show a fixed error dialog without the failure details.
      if(reason == FailReason.NETWORK_ERROR) {
         /* If we can't reach any servers, most likely there is no connectivity */
         ServiceLocator.getInstance().getDialogManager().showDialog(3);
      }
      else {
         /* Handle any other bad situation, in a try/catch block in case of NULL values */
         String errorMessage = "";
         // If building the details throws, errorMessage stays empty and only the translated text
         // is shown.
         try {
            errorMessage = reason.toString() + "(" + error.toString() +  ")";
         } catch(Exception e) {/* ignore */}
               
         String msg = Localization.getInstance().translate("PROMOCODE_ERROR_MSG");
         msg += errorMessage;
         ServiceLocator.getInstance().getDialogManager().showMessage(8, msg);
      }
   }
   
   @Override
   public void onRedeemCodeSuccess(String code, Offer offer) {
      
      // The offer is applied before the progress dialog is hidden; RedeemSuccessTask then marks
      // the splash screen as having a dialog open.
      this.applyOffer(offer);
      
      // cleanup pending dialog window
      ServiceLocator.getInstance().getDialogManager().dismiss();
      com.badlogic.gdx.Gdx.app.postRunnable( new RedeemSuccessTask(this) );
   }

   
   // =======================================================================================
   // BatchUnlockListener Interface Methods
   // =======================================================================================

   @Override
   public void onRedeemAutomaticOffer(Offer offer) {
      // kept until applyPendingOffer() is called
      this.pendingOffer = offer;
      
      // Ads are removed at once, but the rest of the offer waits in pendingOffer; applying it
      // later runs the NO_ADS path again.
      if( offer.containsFeature("NO_ADS") ) {
         // remove ads on the libgdx thread
         com.badlogic.gdx.Gdx.app.postRunnable( new NoAdsOfferTask(this) );
      }
   }

   
}
