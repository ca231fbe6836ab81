package com.pririnex.pyramidjump;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 
 *	Forwards the click together with the preferences editor to the rating dialog
 *
 */
final class PrefsClickListener implements DialogInterface.OnClickListener
{
    final RatingDialog activity;
    private final SharedPreferences.Editor editor;

    /**
     * Keeps the editor given here and forwards it, with the dialog clicked, on every click.
     */
    PrefsClickListener(RatingDialog dialog, SharedPreferences.Editor ed)
    {
        activity = dialog;
        editor = ed;
    }

    public void onClick(DialogInterface dlg, int i)
    {
        RatingDialog.neverAsk(activity, editor, dlg);
    }
}
