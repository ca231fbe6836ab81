package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener under its obfuscated name, with no network:
 * a() onAdClosed, a(int) onAdFailedToLoad, b() onAdLoaded. No ad is ever loaded.
 */
public abstract class a_2 {
    public a_2() {
    }

    /** onAdClosed */
    public void a() {
    }

    /** onAdFailedToLoad(errorCode) */
    public void a(int errorCode) {
    }

    /** onAdLoaded */
    public void b() {
    }
}
