package t.sdk.tp.ad;

import t.sdk.api.ThirdAdReportInfo;

/**
 * Callbacks of one ad key: models report to it, loaders, groups and group managers relay it.
 */
public interface IAdListener {
    void OnAdLoad(String key, ThirdAdReportInfo info);

    void OnAdFail(String key, String error);

    void OnAdGroupLoadStart(String key);

    void OnAdImpression(String key, ThirdAdReportInfo info);

    void OnAdImpressionFaild(String key, ThirdAdReportInfo info, String error);

    void OnAdClick(String key, ThirdAdReportInfo info);

    void OnAdClose(String key, ThirdAdReportInfo info, boolean complete);

    void OnReward(String key, ThirdAdReportInfo info);
}
