// Stand-in for AppLovin's configuration object: the country is the device's own (no server here).
package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Locale;

public class SdkConfigurationImpl implements AppLovinSdkConfiguration {
    private final String countryCode;

    public SdkConfigurationImpl(Context context) {
        Locale locale = context != null ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault();
        this.countryCode = locale.getCountry().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String toString() {
        return "SdkConfigurationImpl{countryCode=" + countryCode + "}";
    }
}
