/*
 * Holds SDK-wide settings in static fields and sets them up during Init. Init(String) builds an
 * SDKConfig whose root URL and key come from ViewFinder.decrypt, and Init(SDKConfig) copies those
 * values into AppSettings and ViewFinder, then refreshes the country. Country lookup queries
 * ipinfo.io only while no country is known, and its answer passes through ActionCallback to
 * handleCountryResponse. That method falls back to the telephony network ISO and then the device
 * locale. Its callback gets TRUE in every case.
 */
package tp.ad.kwai.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.transition.hct00i0000iII_2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

import app.config2.AppSettings;
import crypto.ViewFinder;
import logging.VastLogger;

import org.nexage.sourcekit.util.SourceKitLogger;

import tasks.RunnableTask;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import tp.ad.kwai.model.ProguardKeep;
import tp.ad.kwai.model.SDKConfig;
import tp.ad.kwai.utils.NetworkUtils;

public class KwaiSDK {
    public static String pkgName;
    public static String country;
    public static String userId;
    public static String appId;
    public static String gaid;

    /**
     * A failed decrypt leaves rootUrl or aesKey as an empty string and does not stop Init.
     */
    public static void Init(String appId, TpAction.Action<Boolean> callBack) {
        SDKConfig config = new SDKConfig();
        config.appId = appId;
        String rootURL = "";
        String aesKey = "";


        // This key is in place for the decrypt calls below and is replaced by the config's aesKey
        // bytes in Init(SDKConfig).
        ViewFinder.key = "YOUR_DECRYPTION_KEY".getBytes();


        try {
            String y = "vHelm0tG+pg5oERCM02FnqGMADYZRVS+NoXQVP5ozgEz5mruuoJlgd25Gr0wF3OA5UmVpCvQYjvSR1S20FQ/Lg==";
            String result = ViewFinder.decrypt(y);
            rootURL = result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        config.rootUrl = rootURL;

        try {
            String y = "oDZLXtyqE13XzpHtZUiC2A==";
            String result = ViewFinder.decrypt(y);
            aesKey = result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        config.aesKey = aesKey;
        Init(config, callBack);
    }

    public static void SetUserId(String inUserId) {
        userId = inUserId;
    }

    /**
     * true selects verbose logging and false selects none; the old and new levels are logged
     * before switching.
     */
    public static void SetEnableLog(boolean enable) {
        SourceKitLogger.LOG_LEVEL level = enable ? SourceKitLogger.LOG_LEVEL.verbose : SourceKitLogger.LOG_LEVEL.none;
        SourceKitLogger.LOG_LEVEL previous = VastLogger.level;
        LogUtils.i("SourceKitLogger", "Changing logging level from :" + previous + ". To:" + level);
        VastLogger.level = level;
    }

    public class IPInfoData implements ProguardKeep {
        public String country;
    }

    /**
     * Checks only the outer brackets after removing CR/LF and trimming, so " {\"a\":1}\n" and "{}"
     * pass while "[1,2" fails; the content in between is not validated.
     */
    public static boolean IsJson(String content) {
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        content = content.replace("\n", "");
        content = content.replace("\r", "");
        content = content.trim();
        if ((content.startsWith("{") && content.endsWith("}")) || (content.startsWith("[") && content.endsWith("]"))) {
            return true;
        }
        return false;
    }

    /**
     * While a country is cached, the callback runs at once on the calling thread with TRUE and no
     * request is made.
     */
    public static void RefreshCountry(@NonNull TpAction.Action<Boolean> callback) {
        if (StringUtils.isEmpty(country)) {
            NetworkUtils.get("https://ipinfo.io/json", new ActionCallback(callback));
        } else {
            callback.Invoke(Boolean.TRUE);
        }
    }

    public static void onGaidReceived(TpAction.Action action, Boolean success, String gaid) {
        setGaidAndInvoke(action, success, gaid);
    }

    public static void forwardInitResult(TpAction.Action action, Boolean success) {
        scheduleCallbackOnCpu(action, success);
    }

    public static void forwardCountryResult(TpAction.Action action, boolean success, String json) {
        handleCountryResponse(action, success, json);
    }

    private static void setGaidAndInvoke(TpAction.Action action, Boolean success, String gaid) {
        KwaiSDK.gaid = gaid;
        if (action != null) {
            action.Invoke(success);
        }
    }

    private static void scheduleCallbackOnCpu(TpAction.Action action, Boolean success) {
        // The action is run on ThreadUtils' CPU pool, not on the caller's thread.
        hct00i0000iII_2 cb = new hct00i0000iII_2(27, action, success);
        ThreadUtils.executeByCpu(new RunnableTask(cb));
    }

    private static void handleCountryResponse(TpAction.Action action, boolean success, String json) {
        try {
            // A valid response sets country from its country field, which becomes null if the JSON
            // has no such field.
            if (success && IsJson(json)) {
                IPInfoData boxData = (IPInfoData) GsonUtils.fromJson(json, IPInfoData.class);

                country = boxData.country;
            } else {
                TelephonyManager teleManager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
                // Without a usable response, the network country ISO is used, then the locale
                // country if that is empty.
                country = teleManager != null ? teleManager.getNetworkCountryIso() : "";

                if (StringUtils.isEmpty(country)) {
                    String localeCountry = "";
                    try {
                        localeCountry = Utils.getApp().getResources().getConfiguration().locale.getCountry();
                    } catch (Exception e) {
                        // fall back to an empty country
                    }
                    country = localeCountry;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every outcome, including caught exceptions, always with TRUE, so a failed
        // lookup still counts as a completed refresh.
        action.Invoke(Boolean.TRUE);
    }

    public static void Init(SDKConfig config, TpAction.Action<Boolean> callBack) {
        pkgName = config.pkgName;
        appId = config.appId;
        AppSettings.label = config.rootUrl;
        ViewFinder.key = config.aesKey.getBytes();

        // The caller's callback is wrapped, so whether the country was cached or just looked up,
        // it ends up in forwardInitResult and is invoked from the CPU pool.
        RefreshCountry(new ActionCallback(callBack));
    }
}
