package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Amazon Mobile Ads' InterstitialAd, with no network: a load never fills. Like the
 * SDK it answers later on the main thread, here always onAdFailedToLoad with NO_FILL.
 */
public final class InterstitialAd implements Ad {
    private AdListener listener;
    private boolean loading = false;

    public InterstitialAd(Activity activity) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            listener.onAdFailedToLoad(this, new AdError(AdError.ErrorCode.NO_FILL, "No network"));
        });
        return true;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Never reached: nothing is ever loaded. */
    public boolean showAd() {
        return false;
    }
}
