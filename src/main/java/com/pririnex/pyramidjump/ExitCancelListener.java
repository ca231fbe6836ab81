/*
 * Handles the button labelled no, which setupTwoButtons puts in the negative slot when SDK_INT is
 * below 14. After closing the dialog and firing the callback once, it acts only for the promo code
 * dialog, type 7.
 */
package com.pririnex.pyramidjump;

import android.content.DialogInterface;
import android.view.ViewGroup;

/**
 *  handles the no button on older Android versions; only the promo code dialog reacts
 */

final class ExitCancelListener implements android.content.DialogInterface.OnClickListener
{

    final DialogManager owner;

    ExitCancelListener(DialogManager manager)
    {
    	owner = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    	dialog.dismiss();
        if (owner.callback != null)
        {        	
            owner.callback.onDismissed();        	
            owner.callback = null;        
        }// if

        switch (owner.dialogType)
        {
	        // Resets the promo state on screen 0 and detaches promoInput so a later showDialog(7)
	        // can attach it again.
	        case 7:
	        	((PromoSplashScreen)(GameContext.getInstance().getScreen(0))).resetPromoState();
	    		if ((ViewGroup)owner.promoInput.getParent() != null)
	    		     ((ViewGroup)owner.promoInput.getParent()).removeView(owner.promoInput);	        			
	            break;    	      
	        default: break;
        }         
    }    
}
