// A stand-in for Tenjin's TopOn helper (com.tenjin:android-sdk, not served): an ATAdInfo's own JSON
// text (publisher_revenue, ecpm, placement…) as a JSONObject.
package com.tenjin.android.utils.adnetwork;

import org.json.JSONException;
import org.json.JSONObject;

public class TopOnHelper {
    public static JSONObject convertToJsonObject(Object adInfo) {
        try {
            return new JSONObject(String.valueOf(adInfo));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
