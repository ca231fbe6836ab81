package com.batch.android;

/** Stand-in for the Batch SDK's FailReason. */
public enum FailReason {
    NETWORK_ERROR, UNEXPECTED_ERROR
}
