package t.sdk.tp.logic.model;

/**
 * SDK defaults.
 */
public final class ADConstant {
    private static FusingInfo defaultFusing;

    /**
     * The fusing limits used where the config gives none.
     */
    public static synchronized FusingInfo tp0000O000000o() {
        if (defaultFusing == null) {
            defaultFusing = new FusingInfo();
            defaultFusing.normal = new FusingConfig(20, 100, 0, 0f, 100.0);
            defaultFusing.crazy = new FusingConfig(3, 10, 0, 60f, 10.0);
        }
        return defaultFusing;
    }

    /**
     * The key prefix before '@', matched to a library name ignoring case. Unknown names are TopOn,
     * like a key without prefix.
     */
    public static AdLibType parseAdLibType(String name) {
        for (AdLibType type : AdLibType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return AdLibType.TopOn;
    }
}
