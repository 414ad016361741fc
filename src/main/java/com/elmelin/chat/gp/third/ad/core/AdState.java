/*
 * Load flags and last load time for an ad, beside a static store built from
 * AdManagerFactory2.FACTORY.
 */
package com.elmelin.chat.gp.third.ad.core;

public final class AdState {

    public static final AdEventManager defaultStore = new AdEventManager(AdManagerFactory2.FACTORY);

    public boolean isLoading;
    public boolean isReady;
    public long lastLoadTime;

}
