/*
 * Dialog button listener for RatingDialog: any click passes the owning RatingDialog, the
 * preferences editor and the clicked dialog to RatingDialog.savePreferences.
 */
package com.pririnex.pyramidjump;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class PrefsSaveListener implements DialogInterface.OnClickListener {
	
	final RatingDialog owner;
	private final SharedPreferences.Editor editor;

	PrefsSaveListener(final RatingDialog owner, final SharedPreferences.Editor editor) {
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    RatingDialog.savePreferences(owner, editor, dialog);
	}

}
