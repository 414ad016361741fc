package config;

import t.sdk.api.RemoteConfig;

/**
 * Holds the SDK's remote config parsed by TpApi.Init.
 */
public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    /**
     * Set once the deferred dialog's timeout has been handled (DeferredTask).
     */
    public static boolean timeoutHandled;

    public RemoteConfig remoteConfig;
}
