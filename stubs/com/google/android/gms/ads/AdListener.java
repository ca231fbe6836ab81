package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener, with no network: no ad is ever loaded. */
public abstract class AdListener {
    public AdListener() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
