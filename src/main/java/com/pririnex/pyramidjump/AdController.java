package com.pririnex.pyramidjump;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads and shows interstitials from two sources, Google's and Amazon's. Both report to the one
 * pacer, which keeps the loaded and failed flags and runs the phase's action when an ad closes.
 */
public final class AdController {
    final InterstitialListener pacer;
    private final InterstitialAd googleAd;
    private final com.amazon.device.ads.InterstitialAd amazonAd;

    /**
     * Needs ServiceLocator.init to have run. The first load starts here.
     */
    public AdController() {
        pacer = new InterstitialListener(this);
        googleAd = new InterstitialAd(ServiceLocator.getInstance().getContext());
        googleAd.setAdListener(pacer);
        amazonAd = new com.amazon.device.ads.InterstitialAd(ServiceLocator.getInstance().getActivity());
        amazonAd.setListener(pacer);
        loadInterstitial();
    }

    /**
     * The phase picks what happens when the ad closes (see InterstitialListener). Shows nothing and
     * returns false when no ad is loaded or ads were removed after this controller was made.
     */
    public boolean showIfAllowed(int phase) {
        pacer.setPhase(phase);
        if (!GameContext.getInstance().hasNoAds()) {
            if (googleAd.isLoaded()) {
                googleAd.show();
                return true;
            }
            if (amazonAd.isReady()) {
                return amazonAd.showAd();
            }
        }
        return false;
    }

    /**
     * A source that is loading or holds an ad is left alone. Each failure schedules its own retry,
     * so without this the retries of one round would load both sources twice.
     */
    public void loadInterstitial() {
        if (!googleAd.isLoaded() && !googleAd.isLoading()) {
            googleAd.loadAd(new AdRequest.Builder().build());
        }
        if (!amazonAd.isReady() && !amazonAd.isLoading()) {
            amazonAd.loadAd();
        }
    }
}
