package tp.ad.kwai.model;

/**
 * The app's listener for one placement; events carry the ad's info where it exists.
 */
public interface ADListener {
    void OnAdLoaded(String usedId, KwaiAdInfo info);

    void OnAdLoadFailed(String usedId, ADError e);

    void OnAdShow(String usedId, KwaiAdInfo info);

    void OnAdShowFailed(String usedId, KwaiAdInfo info, ADError e);

    void OnAdClick(String usedId, KwaiAdInfo info);

    void OnAdReward(String usedId, KwaiAdInfo info);

    void OnAdClose(String usedId, KwaiAdInfo info);
}
