/*
 * Empty final subclass of EventTracker that adds no fields or behaviour.
 */
package app.ad;

import Analytics.EventTracker;

public final class AdPlaceholder extends EventTracker {}
