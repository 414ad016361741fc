package adinfo;

import com.anythink.core.api.ATAdInfo;

import t.sdk.api.PriceInfo;
import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.logic.model.AdLibType;

/**
 * TopOn: the report of a served ad. The price is its eCPM, keyed by the TopOn placement (the ad
 * unit); hasSkip gives the display format of interstitial natives. No ad (a splash that timed out)
 * gives no report.
 */
public final class AdInfoConverter {
    private AdInfoConverter() {
    }

    public static ThirdAdReportInfo convert(ATAdInfo adInfo, boolean hasSkip) {
        if (adInfo == null) {
            return null;
        }
        ThirdAdReportInfo info = new ThirdAdReportInfo(AdLibType.TopOn);
        info.network_firm_id = adInfo.getNetworkFirmId();
        info.networkplacement = adInfo.getNetworkPlacementId();
        info.adFormat = adInfo.getTopOnAdFormat();
        info.display_format = hasSkip ? "skip" : "noskip";
        info.adUnitId = adInfo.getTopOnPlacementId();
        info.cpm = adInfo.getEcpm();
        info.vl_revenue = adInfo.getPublisherRevenue();
        info.revenue = String.valueOf(info.vl_revenue);
        info.priceInfo = new PriceInfo();
        info.priceInfo.key = info.adUnitId;
        info.priceInfo.price = info.cpm;
        return info;
    }
}
