/*
 * Gives each holder its own AdActionHandler, built with this holder and tag 0, beside one shared
 * AdEventManager made from AdActionHandlerFactory.INSTANCE.
 */
package com.elmelin.chat.gp.third.ad.core;

public final class AdHolder {

    public static final AdEventManager<AdHolder> sharedHelper = new AdEventManager(AdActionHandlerFactory.INSTANCE);

    public final AdActionHandler listener = new AdActionHandler(this, 0);
}
