/*
 * Dialog button listener that ignores which button was pressed. It forwards its owner, the dialog,
 * and the preferences editor and timestamp captured at construction to RatingDialog.remindLater.
 */
package com.pririnex.pyramidjump;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class PreferenceClickListener implements DialogInterface.OnClickListener {
    private final SharedPreferences.Editor editor;
    private final long timestamp;
    final RatingDialog owner;

    PreferenceClickListener(RatingDialog owner, SharedPreferences.Editor editor, long timestamp) {
        this.owner = owner;
        this.editor = editor;
        this.timestamp = timestamp;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RatingDialog.remindLater(owner, this.editor, dialog, this.timestamp);
    }
}
