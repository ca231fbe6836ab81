package com.pririnex.pyramidjump;

/**
 * The network and interstitial state: three separate boolean queries; nothing here orders or
 * combines them.
 */
public abstract interface AdStatus {
	public abstract boolean isNetworkAvailable();
    public abstract boolean isAdLoaded();
    public abstract boolean isAdFailed();
}
