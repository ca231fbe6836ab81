package com.pririnex.pyramidjump;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Asks the player to rate the app in the store. Its answers are kept in its own preferences.
 */
public final class RatingDialog
{
    /** Game overs counted before the player is asked, and again after each "later". */
    private static final int GAME_OVERS_BEFORE_ASKING = 10;
    /** A "later" answer also waits at least this long, in milliseconds (one day). */
    private static final long LATER_DELAY = 24L * 60L * 60L * 1000L;

    private static final String KEY_GAME_OVERS = "GameOvers";
    private static final String KEY_LATER_TIME = "LaterTime";
    private static final String KEY_DONE = "DontAskAgain";

    private final Context context;
    private final String appName;
    private final SharedPreferences prefs;
    /** Set while the store's "rate us" dialog is open: rating then earns the item's reward. */
    private boolean fromStore = false;

    public RatingDialog(final Context context, final String appName)
    {
        this.context = context;
        this.appName = appName;
        this.prefs = context.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
    }

    /**
     * Counts a game over, and asks for a rating once enough have been counted and a "later" answer
     * has waited its day. Nothing is counted once the player rated or declined.
     */
    public void onGameOver()
    {
        if (this.prefs.getBoolean(KEY_DONE, false))
        {
            return;
        }
        final SharedPreferences.Editor editor = this.prefs.edit();
        final int gameOvers = this.prefs.getInt(KEY_GAME_OVERS, 0) + 1;
        editor.putInt(KEY_GAME_OVERS, gameOvers);
        editor.commit();
        final long now = System.currentTimeMillis();
        if (gameOvers >= GAME_OVERS_BEFORE_ASKING && now >= this.prefs.getLong(KEY_LATER_TIME, 0L) + LATER_DELAY)
        {
            this.fromStore = false;
            final AlertDialog.Builder dialog = this.newBuilder();
            dialog.setPositiveButton("Rate " + this.appName, new DialogClickListener(this, editor, this.context));
            dialog.setNeutralButton("Remind me later", new PreferenceClickListener(this, editor, now));
            dialog.setNegativeButton("No, thanks", new PrefsClickListener(this, editor));
            dialog.show();
        }
    }

    /**
     * The store's "rate us" item: asks at once. Declining restarts the game-over count.
     */
    public void askFromStore()
    {
        this.fromStore = true;
        final SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(KEY_GAME_OVERS, 0);
        final AlertDialog.Builder dialog = this.newBuilder();
        dialog.setPositiveButton("Rate " + this.appName, new DialogClickListener(this, editor, this.context));
        dialog.setNegativeButton("Cancel", new PrefsSaveListener(this, editor));
        dialog.show();
    }

    private AlertDialog.Builder newBuilder()
    {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this.context, AlertDialog.THEME_HOLO_DARK);
        dialog.setTitle("Rate " + this.appName);
        dialog.setIcon(R.drawable.icon);
        dialog.setMessage("If you enjoy playing " + this.appName + ", please take a moment to rate it. Thanks for your support!");
        // Back does not close it, so every close is one of the answers.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Rate: opens the store page and never asks again. From the store, the item's reward follows.
     */
    static void handleDialogClick(final RatingDialog owner, final SharedPreferences.Editor editor, final DialogInterface dialog, final Context context)
    {
        editor.putBoolean(KEY_DONE, true);
        editor.commit();
        dialog.dismiss();
        context.startActivity(new Intent(Intent.ACTION_VIEW, StoreLinks.getAppUri(context)));
        if (owner.fromStore)
        {
            GameContext.getInstance().getItemShowcase().showDetails();
        }
    }

    /**
     * Cancel in the store's dialog: keeps what askFromStore() put in the editor.
     */
    static void savePreferences(final RatingDialog owner, final SharedPreferences.Editor editor, final DialogInterface dialog)
    {
        editor.commit();
        dialog.dismiss();
    }

    /**
     * No, thanks: never asks again.
     */
    static void neverAsk(final RatingDialog owner, final SharedPreferences.Editor editor, final DialogInterface dialog)
    {
        editor.putBoolean(KEY_DONE, true);
        editor.commit();
        dialog.dismiss();
    }

    /**
     * Later: counts the game overs anew, from the time the dialog was shown.
     */
    static void remindLater(final RatingDialog owner, final SharedPreferences.Editor editor, final DialogInterface dialog, final long timestamp)
    {
        editor.putInt(KEY_GAME_OVERS, 0);
        editor.putLong(KEY_LATER_TIME, timestamp);
        editor.commit();
        dialog.dismiss();
    }
}
