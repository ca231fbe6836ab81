package com.batch.android;

/** Stand-in for the Batch SDK's Resource of an Offer. */
public interface Resource {
    String getReference();

    int getQuantity();
}
