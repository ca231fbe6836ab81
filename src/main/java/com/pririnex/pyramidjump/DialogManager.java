package com.pririnex.pyramidjump;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * provides dialog handling for Android
 * 
 */
public final class DialogManager
{
    /**
     * progress indicator
     */
	private ProgressDialog progressDialog;
	/**
	 * listener notified when the progress dialog is cancelled
	 */
	private OnCancelListener cancelListener;
	/**
	 * optional callback to be notified on dialog dismiss
	 */
	DialogCallback callback = null;
	/**
	 * current content of message
	 */
	private String message;
	/**
	 * used to display reward in coins
	 */
	int rewardCoins;
	/**
	 * input field for promo code
	 */
	EditText promoInput;
	/**
	 * for two button confirm dialog
	 */
	private Builder confirmDialog;
	/**
	 * for one button info dialog
	 */
	private Builder infoDialog;
	/**
	 * builder for input dialog ( promo code )
	 */
	private Builder inputDialog;
	/**
	 * kind of the dialog currently shown, selects the button actions
	 */
    int dialogType = -1;
    
    /**
     * Every visible string goes through this lookup.
     */
    Localization strings = Localization.getInstance();
	
	/**
	 * Builders, input field and progress dialog are made once here and reused for every later
	 * show.
	 */
	public DialogManager(final Context context)
	{    
		// older Android versions lack the themed builder constructor
		try
		{
			confirmDialog = new Builder(context, AlertDialog.THEME_HOLO_DARK);
	        infoDialog = new Builder(context, AlertDialog.THEME_HOLO_DARK);
	        inputDialog = new android.app.AlertDialog.Builder(context, AlertDialog.THEME_HOLO_DARK);
		} 
		catch (NoSuchMethodError err)
		{
			confirmDialog = new Builder(context);
	        infoDialog = new Builder(context);		
	        inputDialog = new Builder(context);
		}		
		// A single EditText serves every promo code dialog. It must be detached from its parent
		// before it can be shown again.
		promoInput = new EditText(context);
		progressDialog = new ProgressDialog(context);
        cancelListener = new DialogCancelListener(this);			
	}
	
	/**
	 * sets up the dialog for yes,no and cancelable or not
	 * 
	 * @param dialog what dialog e.g. confirmDialog.
	 * @param yes
	 * @param no
	 * @param cancelable
	 */
	private void setupTwoButtons(final Builder dialog, final String yes, final String no, boolean cancelable)
	{
		// Below SDK 14, yes goes on the positive button. From 14 on, labels and listeners swap
		// buttons together, so the yes action always stays with the yes label.
		if (Build.VERSION.SDK_INT < 14)
		{
			dialog.setPositiveButton(yes, new OkListener(this));        
			dialog.setNegativeButton(no, new ExitCancelListener(this));
		}		
		else
	    {
			dialog.setPositiveButton(no, new ExitOkListener(this));    
			dialog.setNegativeButton(yes, new CancelListener(this));
	    }
		// True lets the back key close the dialog without any click listener, so no dialogType
		// action runs.
		dialog.setCancelable(cancelable);
	}	
	/**
	 * sets up the dialog for ok; no cancel; not stand alone
	 * 
	 * @param dialog
	 * @param ok
	 * @param cancelable the dialog is the only one in its chain and can be cancelled
	 */
	private void setupOneButton(final Builder dialog, final String ok, boolean cancelable)
	{
		// Same SDK split as setupTwoButtons. Both listeners run the same actions, so only the
		// button position changes.
		if (Build.VERSION.SDK_INT < 14)
		{
		    dialog.setPositiveButton(ok, new LegacyOkListener(this));        		
		} 
		else
	    {
		    dialog.setNegativeButton(ok, new LegacyCancelListener(this));    		
	    }
		dialog.setCancelable(cancelable);
	}
	/** 
	 * closes the progress dialog and removes callback
	 */
	public void dismiss()
	{
		// The callback is dropped without being called, so onDismissed fires only through a cancel
		// or a button click.
		callback = null;
		progressDialog.dismiss();
	}
	/**
	 * show the coin reward dialog
	 * 
	 * @param rewardCoins
	 */
    public void showReward(int rewardCoins)
    {
    	// Stored before showing because the message text is built from it.
    	this.rewardCoins = rewardCoins;
    	showDialog(4);
    }
    /**
     * show a dialog of the given kind with custom message
     * 
     * @param kind dialog kind
     * @param content message text or message key
     */
    public void showMessage(int kind, String content)
    {
    	message = content;
    	showDialog(kind);
    }
	/**
	 * shows a progress bar/dialog
	 * 
	 * @param title 
	 * @param content message to be displayed
	 * @param callback called when the dialog is cancelled
	 */
	public void showProgress(String title, String content, DialogCallback callback)
	{
		// Replaces any earlier callback without calling it.
		this.callback = callback;
		progressDialog.setTitle(title);
		progressDialog.setMessage(content);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.show();
	}
	/**
	 * shows a regular dialog with ok/cancel buttons and content
	 * 
	 * @param dialog kind of dialog to show
	 */
    public void showDialog(int dialog)
    {
        // The listeners read dialogType at click time. Showing another kind while one is open
        // changes what the older dialog's buttons do. Unknown kinds still overwrite it but show
        // nothing.
        dialogType = dialog;
    	switch(dialogType)
        {
        case 0:  
            setupTwoButtons(confirmDialog,
            		strings.translate("CONFIRM_EXIT_YES"),
            		strings.translate("CONFIRM_EXIT_NO"), true);            
            // The builders are shared between kinds, so every case sets title, icon and message
            // again. Null clears what an earlier kind left.
            confirmDialog.setTitle(strings.translate("CONFIRM_EXIT_TITLE"));
            confirmDialog.setIcon(R.drawable.icon);
            confirmDialog.setMessage(strings.translate("CONFIRM_EXIT_MSG"));
            confirmDialog.show();            
    	    break;    	    
        case 1:	
            setupTwoButtons(confirmDialog, 
            		strings.translate("MORE_COINS_YES"),
            		strings.translate("MORE_COINS_NO"), true);                
            confirmDialog.setTitle(null);
            confirmDialog.setIcon(null);
            confirmDialog.setMessage(strings.translate("MORE_COINS_MSG"));
            confirmDialog.show();              
            break;    
        case 3:
        	setupOneButton(infoDialog, strings.translate("NO_NETWORK_OK"), false);
            infoDialog.setTitle(strings.translate("NO_NETWORK_TITLE"));
            infoDialog.setIcon(null);
            infoDialog.setMessage(strings.translate("NO_NETWORK_MSG"));
            infoDialog.show();
            break;
        case 2:
        	setupOneButton(infoDialog, strings.translate("NO_MORE_ADS_OK"), true);
            infoDialog.setTitle(strings.translate("NO_MORE_ADS_TITLE"));
            infoDialog.setIcon(R.drawable.noads);
            infoDialog.setMessage(strings.translate("NO_MORE_ADS_MSG"));
            infoDialog.show();            
            break;        
        case 4:
        	setupOneButton(infoDialog, strings.translate("REWARD_DIALOG_OK"), true);
            infoDialog.setTitle(strings.translate("REWARD_DIALOG_TITLE"));
            infoDialog.setIcon(R.drawable.coin);
            // Example: 50 coins gives "50" directly followed by the translated text, with no
            // separator added.
            infoDialog.setMessage(Integer.toString(rewardCoins) + strings.translate("REWARD_DIALOG_MSG"));
            infoDialog.show();
            break;
        case 5:  
        	setupOneButton(infoDialog, strings.translate("NO_MORE_ADS_OK"), true);
            infoDialog.setTitle(strings.translate("NO_MORE_ADS_TITLE"));
            infoDialog.setIcon(R.drawable.noads);
            // Here message is a translation key. Case 8 shows it unchanged.
            infoDialog.setMessage(strings.translate(message));
            infoDialog.show();            
            break;               
        case 6:  
        	setupOneButton(infoDialog, strings.translate("REWARD_DIALOG_OK"), false);
            infoDialog.setTitle(strings.translate("REWARD_DIALOG_TITLE"));
            infoDialog.setIcon(R.drawable.coin);
            infoDialog.setMessage(Integer.toString(rewardCoins) + strings.translate(message));
            infoDialog.show();            		
            break;            
        case 7:
        	// A view can have only one parent. While the field sits in an open dialog, repeated
        	// requests do nothing. The button listeners detach it on close.
        	if ((ViewGroup)promoInput.getParent() == null)
        	{
	        	setupTwoButtons(inputDialog,
	            		strings.translate("INPUT_PROMOCODE_DIALOG_OK"),
	            		strings.translate("INPUT_PROMOCODE_DIALOG_CANCEL"), false);    	                
				inputDialog.setTitle(strings.translate("INPUT_PROMOCODE_DIALOG_TITLE"));
				inputDialog.setIcon(R.drawable.icon);
				inputDialog.setView(promoInput);
				inputDialog.show();					
	    		// The keyboard is forced visible only when the field actually got focus.
	    		if (promoInput.requestFocus())
	    		{
		            ServiceLocator.getInstance().getActivity().getWindow().
		            		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);		        	
		        	InputMethodManager imm = (InputMethodManager)ServiceLocator.
		        			getInstance().getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    		imm.showSoftInput(promoInput, InputMethodManager.SHOW_IMPLICIT);	
	    		}// if
        	}// if already open
            break;                       
        case 8:        	
        	setupOneButton(infoDialog, strings.translate("ERROR_DIALOG_OK"), false);
            infoDialog.setTitle(strings.translate("ERROR_DIALOG_TITLE"));
            infoDialog.setIcon(R.drawable.icon);
            infoDialog.setMessage(message);
            infoDialog.show();            
            break;                       
        default: break;
        }    	    	
    }
    /**
     * Shows a reward dialog with custom message and reward
     * 
     * @param rewardCoins reward in coins displayed at top
     * @param content message index
     */
    public void showDialogWithMessage(int rewardCoins, String content)
    {
    	// Both are stored before showing because case 6 reads them for the text and the confirming
    	// button.
    	this.rewardCoins = rewardCoins;
    	message = content;
    	showDialog(6);
    }
}
