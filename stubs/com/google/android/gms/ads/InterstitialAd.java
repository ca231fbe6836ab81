package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd, with no network: a load never fills. Like the
 * SDK it answers later on the main thread, here always with a(3), AdRequest's ERROR_CODE_NO_FILL.
 */
public final class InterstitialAd {
    private a_2 listener;
    private boolean loading = false;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            listener.a(3);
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
