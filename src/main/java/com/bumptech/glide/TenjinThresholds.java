package com.bumptech.glide;

import java.util.Map;

/**
 * The Tenjin check thresholds (the app's own class under this package): init count → percent of
 * users checked, e.g. {0: 100, 20: 10}.
 */
public final class TenjinThresholds {
    public Map thresholdMap;

    @SuppressWarnings("unchecked")
    public Map<Integer, Integer> getThresholds() {
        return thresholdMap;
    }
}
