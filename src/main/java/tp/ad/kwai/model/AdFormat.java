package tp.ad.kwai.model;

/**
 * Ad formats a Kwai placement can load; the name goes to the player as Kwai_Ad_Format.
 */
public enum AdFormat implements ProguardKeep {
    Reward,
    Interstitial
}
