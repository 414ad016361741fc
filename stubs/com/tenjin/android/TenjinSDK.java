// A stand-in for Tenjin's Android SDK (com.tenjin:android-sdk, not served by the registry): it keeps
// one client per API key, records the events and ad impressions it is sent, and answers every
// attribution request with no attribution (an organic install), posted to the main thread.
package com.tenjin.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenjinSDK {
    public enum AppStoreType { unspecified, googleplay, amazon, other }

    private static final Map<String, TenjinSDK> instances = new HashMap<>();

    private final String apiKey;
    private AppStoreType appStore = AppStoreType.unspecified;
    private boolean connected;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        TenjinSDK sdk = instances.get(apiKey);
        if (sdk == null) {
            sdk = new TenjinSDK(apiKey);
            instances.put(apiKey, sdk);
        }
        return sdk;
    }

    public void setAppStore(AppStoreType type) {
        appStore = type;
    }

    public void connect() {
        connected = true;
        record("connect");
    }

    public boolean isConnected() {
        return connected;
    }

    public void eventWithName(String name) {
        record(name);
    }

    /** No attribution exists for this install: the answer is the organic network. */
    public void getAttributionInfo(AttributionInfoCallback callback) {
        Map<String, String> data = new HashMap<>();
        data.put("ad_network", "organic");
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(data));
    }

    public void eventAdImpressionAdMob(String json) {
        record("ad_impression_admob " + json);
    }

    public void eventAdImpressionAdMob(org.json.JSONObject json) {
        record("ad_impression_admob " + json);
    }

    public void eventAdImpressionAppLovin(String json) {
        record("ad_impression_applovin " + json);
    }

    public void eventAdImpressionTopOn(org.json.JSONObject json) {
        record("ad_impression_topon " + json);
    }

    /** What this client was sent, oldest first: event names, or impression kind and payload. */
    public List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private void record(String event) {
        events.add(event);
        Log.i("TenjinSDK", event + " (store " + appStore + ")");
    }
}
