// Stand-in for TopOn's (AnyThink) SDK entry point: keeps the app id and the custom map;
// integration checking only logs what it has.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final Map<String, Object> customMap = new HashMap<>();
    private static String appId;

    private ATSDK() {
    }

    /** Keeps the app id; the stand-in has no server to register with. */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static void initCustomMap(Map<String, Object> map) {
        customMap.clear();
        if (map != null) {
            customMap.putAll(map);
        }
    }

    public static void integrationChecking(Context context) {
        Log.i("ATSDK", "integration checking: app " + appId + ", custom map " + customMap);
    }
}
