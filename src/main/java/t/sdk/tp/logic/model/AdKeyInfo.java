package t.sdk.tp.logic.model;

/**
 * One ad of a group: key is "<AdLibType>@<unit>" or "<unit>" (TopOn).
 */
public class AdKeyInfo {
    public String key;
    public TpAdType type;
}
