package com.batch.android;

import java.util.List;
import java.util.Map;

/** Stand-in for the Batch SDK's Offer (an interface here; the stand-in SDK never makes one). */
public interface Offer {
    Map<String, String> getOfferAdditionalParameters();

    List<Feature> getFeatures();

    List<Resource> getResources();

    boolean containsFeature(String reference);
}
