package com.batch.android;

/** Stand-in for the Batch SDK's promo-code listener. */
public interface BatchCodeListener {
    void onRedeemCodeSuccess(String code, Offer offer);

    void onRedeemCodeFailed(String code, FailReason reason, CodeErrorInfo error);
}
