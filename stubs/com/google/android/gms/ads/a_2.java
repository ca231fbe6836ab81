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

    /**
     * Not in the SDK: the load an interstitial would make, for the app's AdController. With no
     * network nothing fills, so it answers onAdFailedToLoad(3), AdRequest's ERROR_CODE_NO_FILL.
     */
    public static void loadNoFill(a_2 listener) {
        listener.a(3);
    }
}
