package com.batch.android;

/** Stand-in for the Batch SDK's automatic-offer listener (the stand-in never calls it). */
public interface BatchUnlockListener {
    void onRedeemAutomaticOffer(Offer offer);
}
