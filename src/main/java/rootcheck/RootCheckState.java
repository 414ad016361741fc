package rootcheck;

/**
 * Cached result of the su-binary probe: 1 rooted, 0 not rooted, anything else not probed yet.
 */
public final class RootCheckState {
    public static int rootState = -1;

    private RootCheckState() {
    }
}
