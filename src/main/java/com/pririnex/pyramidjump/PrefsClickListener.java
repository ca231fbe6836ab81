/*
 * Passes a click on to RatingDialog.neverAsk with the preferences editor given at construction and
 * the clicked dialog. The button index is ignored.
 */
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
    final RatingDialog ratingDialog;
    /**
     * Held from construction so every click hands neverAsk the same editor.
     */
    private final SharedPreferences.Editor editor;

    PrefsClickListener(RatingDialog ratingDialog, SharedPreferences.Editor editor)
    {
        this.ratingDialog = ratingDialog;
        this.editor = editor;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        RatingDialog.neverAsk(ratingDialog, editor, dialog);
    }
}
