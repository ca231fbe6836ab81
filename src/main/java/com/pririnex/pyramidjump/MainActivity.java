package com.pririnex.pyramidjump;

import android.os.Bundle;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.batch.android.Batch;

/**
 * The launcher activity. Starts the Android-side services and the game, in the order they need.
 */
public final class MainActivity extends AndroidApplication
{
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The dialogs are built with this context, so it must be the activity.
        ServiceLocator.getInstance().init(this, this);
        // Building the game here creates its GameMessageHandler on the main looper.
        this.initialize(ServiceLocator.getInstance().getGame());
        // On Android create() does not load the preferences, while getAudio and hasNoAds need them.
        GameContext.getInstance().getPrefs();
        // Made now, so an interstitial can load before the splash asks for one.
        ServiceLocator.getInstance().getAdController();
        Batch.Unlock.setUnlockListener(ServiceLocator.getInstance().getUnlockHandler());
        // The back key then reaches UiStage instead of closing the activity.
        this.input.setCatchKey(Input.Keys.BACK, true);
    }
}
