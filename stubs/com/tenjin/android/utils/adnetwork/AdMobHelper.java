// A stand-in for Tenjin's AdMob helper (com.tenjin:android-sdk, not served): turns a paid event's
// value and its ad into the impression JSON Tenjin takes.
package com.tenjin.android.utils.adnetwork;

import com.google.android.gms.ads.AdValue;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMobHelper {
    public static JSONObject convertToJsonObject(Object adValue, Object ad) {
        JSONObject json = new JSONObject();
        try {
            if (adValue instanceof AdValue) {
                AdValue value = (AdValue) adValue;
                json.put("value_micros", value.getValueMicros());
                json.put("currency_code", value.getCurrencyCode());
                json.put("precision_type", value.getPrecisionType());
            }
            if (ad != null) {
                json.put("ad_type", ad.getClass().getSimpleName());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
