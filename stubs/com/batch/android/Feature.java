package com.batch.android;

/** Stand-in for the Batch SDK's Feature of an Offer. */
public interface Feature {
    String getReference();

    String getValue();
}
