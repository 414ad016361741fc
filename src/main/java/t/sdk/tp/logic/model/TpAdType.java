/*
 * The ad kinds an AdKeyInfo entry can carry, with NONE for none.
 */
package t.sdk.tp.logic.model;

public enum TpAdType {
    NONE,
    Interstitial,
    Reward,
    AppOpen,
    Banner,
    MREC,
    InterstitialNative
}
