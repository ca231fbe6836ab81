/*
 * Fires and clears DialogManager's pending callback when the progress dialog from showProgress is
 * cancelled, so the callback runs at most once.
 */
package com.pririnex.pyramidjump;

/**
 * listens to cancel events 
 * notifies optional callback
 */

final class DialogCancelListener implements android.content.DialogInterface.OnCancelListener
{
    final DialogManager owner;

    DialogCancelListener(DialogManager manager)
    {
        owner = manager;
    }

    public void onCancel(android.content.DialogInterface dialog)
    {
    	if (owner.callback != null)
    	{
    		owner.callback.onDismissed();
    	    owner.callback = null;    	
    	}// if
    }
}
