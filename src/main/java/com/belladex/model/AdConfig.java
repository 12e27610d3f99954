package com.belladex.model;

/**
 * A unit's id and whether it is rewarded.
 */
public final class AdConfig {
    private final int id;
    private final boolean rewarded;

    /**
     * findAdById matches this id, not the key the unit was registered under.
     */
    public AdConfig(int id, boolean rewarded) {
        this.id = id;
        this.rewarded = rewarded;
    }

    public int getId() {
        return id;
    }

    public boolean isRewarded() {
        return rewarded;
    }
}
