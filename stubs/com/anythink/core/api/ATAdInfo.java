// Stand-in for TopOn's served-ad description: the stand-in serves its own ads (network firm id 0)
// with zero revenue.
package com.anythink.core.api;

public class ATAdInfo {
    private final String topOnPlacementId;
    private final String adFormat;
    private final int networkFirmId;

    public ATAdInfo(String topOnPlacementId, String adFormat, int networkFirmId) {
        this.topOnPlacementId = topOnPlacementId;
        this.adFormat = adFormat;
        this.networkFirmId = networkFirmId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getTopOnAdFormat() {
        return adFormat;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    /**
     * Returns the TopOn placement id here, whereas TopOn gives the ad network's own placement id.
     */
    public String getNetworkPlacementId() {
        return topOnPlacementId;
    }

    public double getEcpm() {
        return 0.0;
    }

    public double getPublisherRevenue() {
        return 0.0;
    }

    @Override
    public String toString() {
        return "{\"topon_placement\":\"" + topOnPlacementId + "\",\"adunit_format\":\"" + adFormat
                + "\",\"network_firm_id\":" + networkFirmId + ",\"network_placement_id\":\"" + topOnPlacementId
                + "\",\"ecpm\":0.0,\"publisher_revenue\":0.0,\"currency\":\"USD\"}";
    }
}
