// Stand-in for the AppLovin SDK entry point (pre-13 API as the app calls it): one instance per SDK
// key; initializeSdk answers on the main thread with a configuration. No network, no ads served.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.SdkConfigurationImpl;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdk {
    private static final Map<String, AppLovinSdk> instances = new HashMap<>();

    private final AppLovinSdkSettings settings;
    private final Context context;
    private String mediationProvider;
    private String userIdentifier;
    private boolean initialized;

    private AppLovinSdk(AppLovinSdkSettings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        AppLovinSdk sdk = instances.get(sdkKey);
        if (sdk == null) {
            sdk = new AppLovinSdk(settings, context);
            instances.put(sdkKey, sdk);
        }
        return sdk;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String provider) {
        this.mediationProvider = provider;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new SdkConfigurationImpl(context));
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The debugger has nothing to show here; it only logs. */
    public void showMediationDebugger() {
        android.util.Log.i("AppLovinSdk", "mediation debugger: provider=" + mediationProvider);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
