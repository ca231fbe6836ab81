/*
 * Singleton that keeps Android-side services for the game and answers the ad status queries. init
 * stores the activity and context on its first call only and checks network access once; later
 * calls change nothing. The other getters build their object on first use, and the dialog getters
 * pass the stored context, so init must run before them.
 */
package com.pririnex.pyramidjump;

import android.content.Context;
import android.net.ConnectivityManager;

import com.batch.android.BatchUnlockListener;

public final class ServiceLocator implements AdStatus
{
    private static ServiceLocator instance = null;
    private MainActivity activity = null;
    private Context context = null;
    private boolean networkAvailable = false;
    private PyramidJumpGame game = null;
    private RatingDialog ratingDialog = null;
    private DialogManager dialogManager = null;
    private AdController adController = null;
    private BatchUnlockListener unlockHandler = null;


    private ServiceLocator()
    {
        ;
    }


    public static ServiceLocator getInstance()
    {
        if (ServiceLocator.instance == null)
        {
            ServiceLocator.instance = new ServiceLocator ();
        }

        return ServiceLocator.instance;
    }


    public static void resetInstance()
    {
        ServiceLocator.instance = null;
    }


    public final void init(final MainActivity activity, final Context context)
    {
        if (this.activity == null)
        {
            this.activity = activity;
            this.context = context;
            // Network access is sampled once here; isNetworkAvailable keeps returning this result
            // even if the connection changes later.
            this.networkAvailable = ((ConnectivityManager) this.context.getSystemService ("connectivity")).getActiveNetworkInfo() != null;
        }
    }


    @Override
    public final boolean isNetworkAvailable()
    {
        return this.networkAvailable;
    }


    @Override
    public final boolean isAdLoaded()
    {
        // With no ad controller, ads count as neither loaded nor failed.
        return this.adController != null ?
               this.adController.pacer.isLoaded() :
               false;
    }


    @Override
    public final boolean isAdFailed()
    {
        return this.adController != null ?
               this.adController.pacer.isFailed () :
               false;
    }


    public final MainActivity getActivity()
    {
        return this.activity;
    }


    public final Context getContext()
    {
        return this.context;
    }


    public final PyramidJumpGame getGame()
    {
        if (this.game == null)
        {
            this.game = new PyramidJumpGame (this, new GameMessageHandler ());
        }

        return this.game;
    }


    public final RatingDialog getRatingDialog()
    {
        if (this.ratingDialog == null)
        {
            this.ratingDialog = new RatingDialog (this.context, "My Game Template");
        }

        return this.ratingDialog;
    }


    public final DialogManager getDialogManager()
    {
        if (this.dialogManager == null)
        {
            this.dialogManager = new DialogManager (this.context);
        }

        return this.dialogManager;
    }


    public final AdController getAdController()
    {
        // Returns null while offline or once ads are removed; the conditions are checked again on
        // each call until a controller exists.
        if (this.adController == null && this.networkAvailable && !GameContext.getInstance ().hasNoAds())
        {
            this.adController = new AdController ();
        }

        return this.adController;
    }


    public final BatchUnlockListener getUnlockHandler()
    {
        if (this.unlockHandler == null)
        {
            this.unlockHandler = new PromoCodeRedeemer ();
        }

        return this.unlockHandler;
    }
}
