/*
 * Runs the action for the button labelled yes on two button dialogs, which setupTwoButtons puts in
 * the negative slot when SDK_INT is 14 or more. It closes the dialog, fires the pending callback
 * once, then branches on the dialogType that DialogManager.showDialog stored.
 */
package com.pririnex.pyramidjump;

import android.content.DialogInterface;
import android.view.ViewGroup;

/**
 *  handles the yes button (shown as negative button) on newer Android versions
 */

final class CancelListener implements android.content.DialogInterface.OnClickListener
{

    final DialogManager owner;

    CancelListener(DialogManager manager)
    {
    	owner = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    	dialog.dismiss();
        // The callback is nulled after its call so it fires once and is not carried into a later
        // dialog.
        if (owner.callback != null)
        {        	
            owner.callback.onDismissed();        	
            owner.callback = null;        
        }// if

        switch (owner.dialogType)
        {
	        // Type 0 exits the app unless an ad controller exists and showIfAllowed(2) returns
	        // true.
	        case 0:  
	        	// exit unless an interstitial ad is shown first
	    		if (ServiceLocator.getInstance().getAdController() != null)
	    		{
	    			if (!ServiceLocator.getInstance().getAdController().showIfAllowed(2))    				
	    				com.badlogic.gdx.Gdx.app.exit();
	    		}
	    		else com.badlogic.gdx.Gdx.app.exit();	    		    	
	            break;	        	
	        case 1:	
	        	GameContext.getInstance().getItemShowcase().showCoinShop();
	            break;    	    	    	    
	        case 4:
	        	GameContext.getInstance().getItemShowcase().claimReward();
	            break;
	        case 6:
	        	// rewardCoins was stored by showDialogWithMessage before it showed type 6.
	        	GameContext.getInstance().getItemShowcase().addCoins(owner.rewardCoins);
	            break;	              
	        case 7:
	    		PromoCodeRedeemer redeemer = (PromoCodeRedeemer)(ServiceLocator.getInstance().getUnlockHandler());	    		
	    		redeemer.redeem(owner.promoInput.getText().toString());
	    		// The field must be detached, because showDialog(7) shows nothing while promoInput
	    		// still has a parent.
	    		if ((ViewGroup)owner.promoInput.getParent() != null)
	    		     ((ViewGroup)owner.promoInput.getParent()).removeView(owner.promoInput);	        			
	            break;	              
	        	            
	        default: break;
        }         
    }    
}
