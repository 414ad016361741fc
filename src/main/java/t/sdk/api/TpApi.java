/*
 * Static entry point that a host app calls to set up ads and then drive them by ad-type string.
 * Init runs once: it decrypts the config string if needed, parses it into
 * ConfigHolder.instance.remoteConfig, and reports back through a wrapper around the listener.
 * Load, IsAvaiable, Show, Close and LogGroupInfo look up an AdGroupManager in
 * GroupRegistry.instance.adManagers under the ad-type key. They act only when the registry's
 * enabled flag is set. SetAdListener and HasSupportAdType skip that flag check. The remaining
 * methods forward to SDK helpers for pricing, revenue multipliers, integration checks and root
 * checks.
 */
package t.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.transition.hct00i0000iII_2;

import com.anythink.core.api.ATSDK;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.MobileAds;

import app.group.AdSetting;
import app.group.GroupRegistry;
import app.group.AdGroupManager;
import app.renronix.RenroNix;
import ad.action.ActionCallback;
import app.ad.group.AdGroup;
import config.ConfigHolder;
import app.util.AppUtils2;
import app.util.GsonHolder;
import pricing.PriceSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import t.sdk.tp.ad.InitListener;
import t.sdk.tp.ad.TenjinSDK;
import t.sdk.tp.ad.max.MaxMgr;
import ads.sdk.tp.helper.TpSDKDataMgr;
import t.sdk.tp.logic.group.IGroupMgr;
import t.sdk.tp.logic.model.AdLibType;
import t.securit.api.SecuritApi;
import t.securit.api.model.SecuritConfig;

public class TpApi {


    /**
     * Sets the global flag in AppUtils2 that the logging calls in this class use.
     */
    public static void SetLogEnable(boolean enable) {
        AppUtils2.logEnable = enable;
    }

    public static void initCustomMap(String customMapJson) {
        AppUtils2.log("TpApi initCustomMap :" + customMapJson);
        boolean initialized = RenroNix.initialized;
        // Parsing into a raw Map makes Gson produce its own map type, with JSON numbers read as
        // Double, before the map goes to ATSDK.
        Map customMap = GsonHolder.gson.fromJson(customMapJson, Map.class);
        AppUtils2.logDebug("initCustomMap: customMapJson:" + customMapJson + " customMap:" + customMap);
        ATSDK.initCustomMap(customMap);
    }

    public static void Init(Context applicationContext, InitListener listener, String config, String appKey) {
        AppUtils2.log("TpApi Init: customConfig:" + config + "userId:" + appKey);
        AdSetting adSetting = AdSetting.instance;
        // A repeated call is answered at once with true, and the config and app key passed in this
        // time are ignored.
        if (adSetting.enabled) {
            if (listener != null) {
                listener.OnInited(true);
            }
            return;
        }
        // The flag is set before any setup, so a call arriving during setup also takes the
        // early-return path.
        adSetting.enabled = true;
        TpSDKDataMgr.GetSingletion().Init();
        adSetting.appKey = appKey;
        ConfigHolder configHolder = ConfigHolder.instance;
        hct00i0000iII_2 initToFlutter = new hct00i0000iII_2(16, applicationContext, listener);
        // With a null or empty config, the wrapper is never called here, so nothing in this method
        // notifies the listener.
        if (!AppUtils2.isNullOrEmpty(config)) {
            // Config that is not plain JSON is encrypted
            if (!config.startsWith("{")) {
                try {
                    config = AppUtils2.decrypt(config);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // After a failed decrypt the empty string is parsed, and Gson returns null for
                    // it, so remoteConfig becomes null and OnCall(true) still runs.
                    config = "";
                }
            }
            configHolder.remoteConfig = GsonHolder.gson.fromJson(config, RemoteConfig.class);
            // The parsed config is stored before this call, so anything it triggers can read
            // remoteConfig.
            initToFlutter.OnCall(true);
        }
    }

    public static void Load(Activity activity, String adType, String priceSide) {
        // Delegates with no parent view.
        Load(activity, adType, priceSide, null);
    }

    public static void Load(Activity activity, String adType, String priceSide, ViewGroup groupParent) {
        AppUtils2.log("TpApi Load " + adType + ":" + priceSide);
        GroupRegistry registeredAds = GroupRegistry.instance;
        if (registeredAds.enabled && registeredAds.adManagers.containsKey(adType)) {
            AppUtils2.log("AdLogicManager Load:" + adType);
            AdGroupManager adLogicManager = registeredAds.adManagers.get(adType);
            if (adLogicManager != null) {
                // The registry's best current price for this type is handed to the manager along
                // with the caller's price side.
                PriceInfo bestPrice = registeredAds.getBestPrice(adType);
                adLogicManager.Load(activity, groupParent, priceSide, bestPrice);
            }
        }
    }

    /**
     * Returns false when the registry is disabled, the type is not registered, or its manager is
     * null; otherwise it returns whatever the manager reports from isLoaded.
     */
    public static boolean IsAvaiable(String adType) {
        AppUtils2.log("TpApi IsAvaiable:" + adType);
        GroupRegistry registeredAds = GroupRegistry.instance;
        if (registeredAds.enabled && registeredAds.adManagers.containsKey(adType)) {
            AdGroupManager adManager = registeredAds.adManagers.get(adType);
            if (adManager != null) {
                return adManager.isLoaded();
            }
        }

        return false;
    }

    public static boolean HasSupportAdType(String adType) {
        // This does not check the enabled flag, so a registered type counts as supported even
        // before the registry is enabled.
        return GroupRegistry.instance.adManagers.containsKey(adType);
    }

    public static String GetPrice(String adType) {
        AppUtils2.log("TpApi GetPrice:" + adType);
        PriceInfo bestPrice = GroupRegistry.instance.getBestPrice(adType);
        // Returns an empty string rather than null when no price is known.
        return bestPrice != null ? GsonUtils.toJson(bestPrice) : "";
    }

    /**
     * Each argument must be PriceInfo JSON. The list keeps input order and is read by the
     * winner pick.
     */
    public static String ComparePrice(String... allprice) {
        ArrayList<PriceInfo> list = new ArrayList<>();
        for (String s : Arrays.asList(allprice)) {
            list.add(GsonUtils.fromJson(s, PriceInfo.class));
        }
        // The parsed PriceInfo objects are turned back into one JSON array, for example two
        // arguments give a two-element array in call order, and that array is what the selector
        // reads.
        return PriceSelector.selectWinningKey(GsonUtils.toJson(list));
    }

    public static void SetDiscountRate(double rate) {
        // The rate is passed straight to TenjinSDK, with no range check.
        TenjinSDK.setRevenueMultiplier(rate);
    }

    public static void SetAdListener(String adType, ITpAdListener listener) {
        AppUtils2.log("TpApi SetAdListener " + adType + ":" + listener);
        // There is no enabled check here, so a listener can be attached before the registry is
        // enabled.
        if (GroupRegistry.instance.adManagers.containsKey(adType)) {
            AdGroupManager adLogicManager = GroupRegistry.instance.adManagers.get(adType);
            if (adLogicManager != null) {
                adLogicManager.SetListener(listener);
            }
        }
    }

    public static void Show(Activity activity, String adType) {
        // Delegates with no parent view.
        Show(activity, adType, null);
    }

    public static void Show(Activity activity, String adType, ViewGroup groupParent) {
        AppUtils2.log("TpApi Show:" + adType);
        GroupRegistry registeredAds = GroupRegistry.instance;
        if (registeredAds.enabled && registeredAds.adManagers.containsKey(adType)) {
            AppUtils2.log("AdLogicManager Show:" + adType);
            AdGroupManager adLogicManager = registeredAds.adManagers.get(adType);
            if (adLogicManager != null) {
                adLogicManager.Show(activity, groupParent);
            }
        }
    }

    /**
     * Forwards to the manager's Close only when the registry is enabled and the type is
     * registered.
     */
    public static void Close(Activity activity, String adType) {
        AppUtils2.log("TpApi Close:" + adType);
        GroupRegistry registeredAds = GroupRegistry.instance;
        if (registeredAds.enabled && registeredAds.adManagers.containsKey(adType)) {
            AdGroupManager adLogicManager = registeredAds.adManagers.get(adType);
            if (adLogicManager != null) {
                adLogicManager.Close(activity);
            }
        }
    }

    public static void LogGroupInfo(String adType) {
        GroupRegistry registeredAds = GroupRegistry.instance;
        if (registeredAds.enabled && registeredAds.adManagers.containsKey(adType)) {
            AdGroupManager adLogicManager = registeredAds.adManagers.get(adType);
            if (adLogicManager != null) {
                StringBuilder sbLog = new StringBuilder();
                // Adds one line per non-null group in the form key=price; a group with no loaded
                // ad, no winning info or no priceInfo shows as key=none, so groups "a" and "b"
                // where only "a" has a price of 1.5 give "a=" plus formatFloat(1.5), then
                // "b=none".
                Set<Map.Entry<String, IGroupMgr>> entries = adLogicManager.groups.entrySet();
                for (Map.Entry<String, IGroupMgr> entry : entries) {
                    IGroupMgr group = entry.getValue();
                    if (group != null) {
                        AdGroup current = group.GetLoadedMVP();
                        if (current != null) {
                            ThirdAdReportInfo adInfo = current.getWinningInfo();
                            PriceInfo price = adInfo != null ? adInfo.priceInfo : null;
                            sbLog.append("\n")
                                    .append(entry.getKey())
                                    .append("=")
                                    .append(price != null ? AppUtils2.formatFloat(price.price) : "none");
                        } else {
                            sbLog.append("\n")
                                    .append(entry.getKey())
                                    .append("=none");
                        }
                    }
                }

                // The header uses the manager's placementId, and the group lines follow it in the
                // same log entry.
                String tpid = adLogicManager.placementId;
                AppUtils2.log("AdGroup[" + tpid + "] GroupPrice" + "\n" + sbLog);
            }
        }
    }

    public static void OnPause() {
        boolean initialized = RenroNix.initialized;
    }

    public static void OnResume() {
        boolean initialized = RenroNix.initialized;

        // The root and script check runs on the current top activity, with a callback of type 2.
        Activity topActivity = ActivityUtils.getTopActivity();
        ActionCallback callback = new ActionCallback(2);
        RemoteConfig remoteConfig = ConfigHolder.instance.remoteConfig;
        // With no remote config or no securitConfig, null JSON is passed to the check.
        SecuritConfig securitConfig = remoteConfig != null ? remoteConfig.securitConfig : null;
        String json = securitConfig != null ? GsonUtils.toJson(securitConfig) : null;
        SecuritApi.CheckRootOrScript(topActivity, callback, json);
    }

    public static void IntegrationChecking(String adlibType) {
        // valueOf throws IllegalArgumentException for a name that matches no AdLibType constant.
        AdLibType type = AdLibType.valueOf(adlibType);
        boolean initialized = RenroNix.initialized;
        // Only Admob, Max and TopOn start an inspector or check; any other type does nothing here.
        switch (type) {
            case Admob -> MobileAds.openAdInspector(ActivityUtils.getTopActivity(),
                    new com.applovin.impl.adview.AdInspectorCloseLogger(28));
            case Max -> MaxMgr.IntegrationChecking();
            case TopOn -> ATSDK.integrationChecking(Utils.getApp());
        }
    }


}
