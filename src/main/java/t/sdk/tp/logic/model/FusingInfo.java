package t.sdk.tp.logic.model;

/**
 * Limits for a normal device and the stricter ones used under a VPN or a security ban.
 */
public class FusingInfo {
    public FusingConfig normal;
    public FusingConfig crazy;
}
