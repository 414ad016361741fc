package t.sdk.api;

/**
 * Placement-level callbacks: alias is the group name, key the ad or group key, json the
 * ThirdAdReportInfo JSON.
 */
public interface ITpAdListener {
    void OnAdLoad(String alias, String key, String json);

    void OnAdFail(String alias, String key, String error);

    void OnAdGroupLoadStart(String alias, String key);

    void OnAdImpression(String alias, String key, String json);

    void OnAdImpressionFaild(String alias, String key, String json, String error);

    void OnAdClick(String alias, String key, String json);

    void OnAdClose(String alias, String key, String json, boolean complete);

    void OnReward(String alias, String key, String json);
}
