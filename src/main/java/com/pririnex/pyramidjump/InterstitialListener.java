/*
 * Tracks whether an interstitial is loaded or has failed, and decides what happens once it closes.
 * The load callbacks from either SDK set loaded and clear failed. The failure callbacks do the
 * reverse and, for some error kinds, schedule a DeferredAction on the gdx Timer that retries the
 * load after a delay. When an ad is closed or dismissed, the phase last passed to setPhase picks
 * the follow-up: advance the promo splash and reload, only reload, or shut the app down through
 * CloseAdTask. Phase starts at 0, so setPhase must be called before showing an ad if a different
 * follow-up is wanted.
 */
package com.pririnex.pyramidjump;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;

/**
 * Serves two ad sources, Google's and Amazon's AdListener. Both share the same loaded and
 * failed flags and the same phase dispatch.
 */
public final class InterstitialListener extends com.google.android.gms.ads.AdListener implements AdListener {
    /**
     * Read only when an ad closes. Values other than 0, 1 and 2 make closing do nothing.
     */
    private int phase;
    private boolean loaded = false;
    private boolean failed = false;
    AdController controller;

    public InterstitialListener(AdController callback) {
        this.controller = callback;
    }

    /**
     * Each call builds a new task, so repeated failures can leave several retries pending at once.
     */
    private void scheduleCallback(float delaySec) {
        DeferredAction task = new DeferredAction(this);
        com.badlogic.gdx.utils.Timer.schedule(task, delaySec);

    }

    private void markLoaded() {
        loaded = true;
        failed = false;
    }
    private void dispatchPhase() {
        // Phase 0 posts OpenAdTask to the render thread and then runs on into case 1. Both flags
        // are cleared before the new request, so isLoaded stays false until a load callback
        // arrives. Phase 2 posts CloseAdTask and does not reload.
        switch (phase) {
            case 0:
                com.badlogic.gdx.Gdx.app.postRunnable(new OpenAdTask(this));
                // falls through to reload the interstitial
            case 1:
                loaded = false;
                failed = false;
                controller.loadInterstitial();
                break;
            case 2:
                com.badlogic.gdx.Gdx.app.postRunnable(new CloseAdTask(this));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        dispatchPhase();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        failed = true;
        loaded = false;
        // Any other code leaves failed set with no retry, so the flag holds until some later load
        // succeeds.
        switch (errorCode) {
            case 0: // internal error
                scheduleCallback(90.0F);
                break;
            case 2: // network error
                scheduleCallback(15.0F);
                break;
            case 3: // no fill
                scheduleCallback(45.0F);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        markLoaded();
    }

    public final void setPhase(int value) {
        phase = value;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final boolean isFailed() {
        return failed;
    }


    @Override
    public final void onAdCollapsed(Ad ad) {

    }

    @Override
    public final void onAdDismissed(Ad ad) {
        // Dismissal takes the same path as onAdClosed().
        dispatchPhase();
    }

    @Override
    public final void onAdExpanded(Ad ad) {

    }

    @Override
    public final void onAdFailedToLoad(Ad ad, AdError error) {
        failed = true;
        loaded = false;
        if (error.getCode() == AdError.ErrorCode.valueOf("INTERNAL_ERROR")) {
            scheduleCallback(90.0F);
        }
        if (error.getCode() == AdError.ErrorCode.valueOf("REQUEST_ERROR")) {
            // no retry is scheduled for request errors
        }
        if (error.getCode() == AdError.ErrorCode.valueOf("NETWORK_TIMEOUT")) {
            scheduleCallback(15.0F);
        }
        if (error.getCode() == AdError.ErrorCode.valueOf("NO_FILL")) {
            scheduleCallback(45.0F);
        }
    }

    @Override
    public final void onAdLoaded(Ad ad, AdProperties properties) {
        markLoaded();
    }
}
