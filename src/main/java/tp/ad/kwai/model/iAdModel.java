package tp.ad.kwai.model;

/**
 * Placement events raised by the loader and the player, by placement id.
 */
public interface iAdModel {
    void OnAdLoaded(String usedId);

    void OnAdLoadFailed(String usedId, ADError e);

    void OnAdShow(String usedId);

    void OnAdShowFailed(String usedId, ADError e);

    void OnAdClick(String usedId);

    void OnAdReward(String usedId);

    void OnAdClose(String usedId);
}
