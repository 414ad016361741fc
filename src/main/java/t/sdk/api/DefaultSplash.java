package t.sdk.api;

/**
 * Splash settings of the remote config.
 */
public class DefaultSplash {
    public String TopOnConfig;
}
