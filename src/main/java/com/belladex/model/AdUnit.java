package com.belladex.model;

/**
 * An ad unit the app registers on an adapter: its config and the network's placement id.
 */
public final class AdUnit {
    private final AdConfig config;
    private final String placementId;

    /**
     * placementId may be null or empty; in the InMobi tests, an empty one makes the load fail.
     */
    public AdUnit(AdConfig config, String placementId) {
        this.config = config;
        this.placementId = placementId;
    }

    public AdConfig getConfig() {
        return config;
    }

    public String getPlacementId() {
        return placementId;
    }
}
