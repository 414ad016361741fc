// Stand-in for AppLovin's SDK settings: keeps the verbose-logging flag.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    private boolean verboseLogging;

    public AppLovinSdkSettings(Context context) {
    }

    public void setVerboseLogging(boolean verbose) {
        this.verboseLogging = verbose;
    }
}
