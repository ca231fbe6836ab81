/*
 * Bridges an Android dialog click to RatingDialog.handleDialogClick with the rating dialog,
 * preference editor and context captured at construction.
 */
package com.pririnex.pyramidjump;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DialogClickListener implements DialogInterface.OnClickListener {
   final RatingDialog ratingDialog;
   private final SharedPreferences.Editor editor;
   private final Context context;

   DialogClickListener(RatingDialog ratingDialog, SharedPreferences.Editor editor, Context context) {
      this.ratingDialog = ratingDialog;
      this.editor = editor;
      this.context = context;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The which index is not forwarded, so any button sharing this listener is handled alike.
      RatingDialog.handleDialogClick(this.ratingDialog, this.editor, dialog, this.context);
   }
}
