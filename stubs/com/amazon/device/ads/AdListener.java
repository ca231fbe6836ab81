package com.amazon.device.ads;

/** Stand-in for the Amazon Mobile Ads AdListener (no ad is ever loaded here). */
public interface AdListener {
    void onAdLoaded(Ad ad, AdProperties properties);

    void onAdFailedToLoad(Ad ad, AdError error);

    void onAdExpanded(Ad ad);

    void onAdCollapsed(Ad ad);

    void onAdDismissed(Ad ad);
}
