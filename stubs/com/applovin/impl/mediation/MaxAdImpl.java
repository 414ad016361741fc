// Stand-in for the ad object the AppLovin MAX stand-in serves: AppLovin's own network, zero revenue.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import java.util.UUID;

public class MaxAdImpl implements MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final String creativeId = UUID.randomUUID().toString();
    private String placement;

    public MaxAdImpl(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Fixed here, unlike MAX, which names the mediated network that served the ad.
     */
    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getNetworkPlacement() {
        return adUnitId;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    /**
     * Always zero here, unlike MAX, which reports the impression's revenue.
     */
    @Override
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String getRevenuePrecision() {
        return "exact";
    }

    @Override
    public String toString() {
        return "MaxAd{format=" + format + ", adUnitId=" + adUnitId + ", network=AppLovin, revenue=0.0}";
    }
}
