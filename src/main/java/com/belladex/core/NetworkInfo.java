package com.belladex.core;

/**
 * Names an ad network and carries its key.
 */
public final class NetworkInfo {
    private final String name;
    private final String key;

    /**
     * Neither value is checked; null or empty is stored as given.
     */
    public NetworkInfo(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
