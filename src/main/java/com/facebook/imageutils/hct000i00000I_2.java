package com.facebook.imageutils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The app's own statics merged under this foreign name (R8): the app's chosen locale, kept in
 * memory and in the "language_setting" preferences that LanguageManager writes.
 */
public final class hct000i00000I_2 {
    /** The app's locale once chosen or read; null until then. */
    public static Locale appLocale;

    private hct000i00000I_2() {
    }

    /**
     * The app's locale: the one in memory, else the one saved in "language_setting"
     * (key_language, key_country), else the context's own configuration locale.
     */
    public static Locale getAppLocale(Context context) {
        if (appLocale != null) {
            return appLocale;
        }
        SharedPreferences sp = context.getSharedPreferences("language_setting", 0);
        String language = sp.getString("key_language", "");
        if (language != null && !language.isEmpty()) {
            appLocale = new Locale(language, sp.getString("key_country", ""));
        } else {
            appLocale = context.getResources().getConfiguration().getLocales().get(0);
        }
        return appLocale;
    }

    /**
     * MAX: the report of a served ad, with the custom data of the load that brought it. The price
     * is its cpm (revenue per thousand), keyed by the ad unit.
     */
    public static t.sdk.api.ThirdAdReportInfo maxReportInfo(String customData, com.applovin.mediation.MaxAd ad) {
        t.sdk.api.ThirdAdReportInfo info = new t.sdk.api.ThirdAdReportInfo(t.sdk.tp.logic.model.AdLibType.Max);
        info.networkName = ad.getNetworkName();
        info.networkplacement = ad.getNetworkPlacement();
        info.adFormat = ad.getFormat().getLabel();
        info.adUnitId = ad.getAdUnitId();
        info.countryCode = t.sdk.tp.ad.max.MaxMgr.GetCountry();
        info.custom_data = customData;
        info.vl_revenue = ad.getRevenue();
        info.revenue = String.valueOf(ad.getRevenue());
        info.cpm = ad.getRevenue() * 1000;
        info.priceInfo = new t.sdk.api.PriceInfo();
        info.priceInfo.key = info.adUnitId;
        info.priceInfo.price = info.cpm;
        return info;
    }

    /** AdMob: the report of a served ad of the given type (no custom data, skippable). */
    public static t.sdk.api.ThirdAdReportInfo admobReportInfo(String adUnitId, com.google.android.gms.ads.ResponseInfo responseInfo, t.sdk.tp.logic.model.TpAdType type, app.timing.TimestampHolder loaded) {
        return admobReportInfo(adUnitId, responseInfo, type, loaded, "", true);
    }

    /**
     * AdMob: the report of a served ad. AdMob tells an ad's value only in its paid event, so the
     * report carries no price (0). hasSkip gives the display format of interstitial natives.
     */
    public static t.sdk.api.ThirdAdReportInfo admobReportInfo(String adUnitId, com.google.android.gms.ads.ResponseInfo responseInfo, t.sdk.tp.logic.model.TpAdType type, app.timing.TimestampHolder loaded, String customData, boolean hasSkip) {
        t.sdk.api.ThirdAdReportInfo info = new t.sdk.api.ThirdAdReportInfo(t.sdk.tp.logic.model.AdLibType.Admob);
        info.networkName = responseInfo.getMediationAdapterClassName();
        info.networkplacement = responseInfo.getResponseId();
        info.adFormat = type.name();
        info.display_format = hasSkip ? "skip" : "noskip";
        info.adUnitId = adUnitId;
        info.custom_data = customData;
        info.revenue = "0";
        info.priceInfo = new t.sdk.api.PriceInfo();
        info.priceInfo.key = adUnitId;
        return info;
    }

    /**
     * The further emulator probe: looks on a background thread at the build's names and at the
     * QEMU device files, then calls back with the reason it found, or null when it found none. The
     * answer only comes through the callback, so this returns false.
     */
    public static boolean hct000i00000I(Context context, t.securit.api.model.WithString callback) {
        new Thread(() -> {
            String reason = null;
            String[] names = {android.os.Build.FINGERPRINT, android.os.Build.MODEL, android.os.Build.PRODUCT,
                    android.os.Build.HARDWARE, android.os.Build.MANUFACTURER};
            for (String name : names) {
                if (name != null && name.toLowerCase(Locale.ROOT).matches(".*(generic|goldfish|ranchu|google_sdk|emulator|sdk_gphone|genymotion|vbox86|android sdk built for).*")) {
                    reason = "checkEmulatorBuild:" + name;
                    break;
                }
            }
            String[] files = {"/dev/socket/qemud", "/dev/qemu_pipe", "/system/bin/qemu-props", "/sys/qemu_trace"};
            for (int i = 0; reason == null && i < files.length; i++) {
                if (new java.io.File(files[i]).exists()) {
                    reason = "checkEmulatorFile:" + files[i];
                }
            }
            callback.Call(reason);
        }).start();
        return false;
    }
}
