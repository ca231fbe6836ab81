package com.pririnex.pyramidjump;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Forwards any button click to the owning rating dialog with the stored editor and context. The
 * button index is ignored.
 */
final class DialogClickListener implements DialogInterface.OnClickListener
{
    private final SharedPreferences.Editor editor;
    final RatingDialog owner;
    private final Context context;


    DialogClickListener(final RatingDialog owner, final SharedPreferences.Editor editor, final Context context)
    {
        this.owner = owner;
        this.editor = editor;
        this.context = context;
    }


    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n)
    {
        this.owner.onDialogClick (this.editor, dialogInterface, this.context);
    }
}
