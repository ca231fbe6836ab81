package com.amazon.device.ads;

/** Stand-in for the Amazon Mobile Ads AdProperties type (only passed to listeners). */
public class AdProperties {
}
