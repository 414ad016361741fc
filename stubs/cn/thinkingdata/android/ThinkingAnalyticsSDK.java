// A stand-in for ThinkingData's ThinkingAnalyticsSDK (not served by the registry): it keeps the
// super properties, user properties and ids it is given and records each tracked event with its
// properties in memory (readable through getTrackedEvents), logging a line when track logging is on.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_CRASH }

    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    /** One tracked event: its name and its properties (super, dynamic and own, merged). */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private static boolean trackLog;

    private final String appId;
    /**
     * Stored but never used in this stub, unlike the ThinkingData SDK, which sends tracked events
     * and user properties to this server URL.
     */
    private final String serverUrl;
    private final String deviceId = UUID.randomUUID().toString();
    private String distinctId;
    private String accountId;
    private JSONObject superProperties = new JSONObject();
    private final JSONObject userProperties = new JSONObject();
    private final List<AutoTrackEventType> autoTrack = new ArrayList<>();
    private DynamicSuperPropertiesTracker dynamicTracker;
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private ThinkingAnalyticsSDK(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK sdk = instances.get(appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(appId, serverUrl);
            instances.put(appId, sdk);
        }
        return sdk;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public String getDistinctId() {
        return distinctId != null ? distinctId : deviceId;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public String getLoginId() {
        return accountId;
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        if (properties != null) merge(superProperties, properties);
    }

    public synchronized JSONObject getSuperProperties() {
        return copy(superProperties);
    }

    /**
     * Only records the types in this stub, so no install, start, end or crash events are ever
     * tracked, unlike the ThinkingData SDK, which tracks them itself.
     */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
        if (types != null) autoTrack.addAll(types);
    }

    public void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        this.dynamicTracker = tracker;
    }

    public synchronized void user_set(JSONObject properties) {
        if (properties != null) merge(userProperties, properties);
    }

    public synchronized void user_setOnce(JSONObject properties) {
        if (properties == null) return;
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!userProperties.has(key)) {
                try {
                    userProperties.put(key, properties.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    public synchronized JSONObject getUserProperties() {
        return copy(userProperties);
    }

    /** Records the event with super properties, then dynamic ones, then its own (later ones win). */
    public void track(String eventName, JSONObject properties) {
        JSONObject all;
        synchronized (this) {
            all = copy(superProperties);
        }
        if (dynamicTracker != null) merge(all, dynamicTracker.getDynamicSuperProperties());
        if (properties != null) merge(all, properties);
        events.add(new Event(eventName, all));
        if (trackLog) {
            Log.i("ThinkingAnalyticsSDK", "track " + eventName + " " + all + " (app " + appId + ", user " + getDistinctId() + ")");
        }
    }

    public List<Event> getTrackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static JSONObject copy(JSONObject source) {
        JSONObject result = new JSONObject();
        merge(result, source);
        return result;
    }

    private static void merge(JSONObject target, JSONObject source) {
        if (source == null) return;
        for (Iterator<String> it = source.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
