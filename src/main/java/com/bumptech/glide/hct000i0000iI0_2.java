package com.bumptech.glide;

import java.util.Map;

/**
 * The Tenjin check thresholds (the app's own class under this package): init count → percent of
 * users checked, e.g. {0: 100, 20: 10}.
 */
public final class hct000i0000iI0_2 {
    public Map hct0000i000000I;

    @SuppressWarnings("unchecked")
    public Map<Integer, Integer> getThresholds() {
        return hct0000i000000I;
    }
}
