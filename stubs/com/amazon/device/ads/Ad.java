package com.amazon.device.ads;

/** Stand-in for the Amazon Mobile Ads Ad type (only passed to listeners). */
public interface Ad {
}
