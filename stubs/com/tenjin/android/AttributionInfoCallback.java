// A stand-in for Tenjin's attribution callback interface (com.tenjin:android-sdk, not served).
package com.tenjin.android;

import java.util.Map;

public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> data);
}
