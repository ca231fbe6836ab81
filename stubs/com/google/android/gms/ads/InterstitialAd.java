package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd, with no network: a load never fills. Like the
 * SDK it answers later on the main thread, here always with onAdFailedToLoad(3), AdRequest's
 * ERROR_CODE_NO_FILL.
 */
public final class InterstitialAd {
    private AdListener listener;
    private boolean loading = false;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            listener.onAdFailedToLoad(3);
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Never reached: nothing is ever loaded. */
    public void show() {
    }
}
