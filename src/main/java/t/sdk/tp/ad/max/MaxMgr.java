/*
 * Static holder for the AppLovin MAX SDK. Init is guarded against repeats and stores the discount.
 * It then obtains the SDK instance, applies the logging, mediation and user settings, and starts
 * initialization with onSdkConfigured as the callback. That callback keeps the configuration for
 * GetCountry and ends the in-progress state. GetModel maps each ad type to its singleton model.
 */
package t.sdk.tp.ad.max;

import android.content.Context;

import com.applovin.impl.sdk.SdkConfigurationImpl;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

import app.ads.AdManager;
import app.ads.AppOpenAdModel;

import app.group.AdSetting;

import app.util.AppUtils2;

import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.logic.model.TpAdType;
import t.sdk.tp.tool.ProguardKeep;

public class MaxMgr implements ProguardKeep {
    public static float Discount;
    public static AppLovinSdk inst;
    /**
     * Stays null until the init callback stores it, so GetCountry returns "" before then.
     */
    public static SdkConfigurationImpl initConfig;

    /**
     * Blocks a second Init while the first is waiting for its callback.
     */
    private static boolean isIniting;

    public static String GetCountry() {
        return initConfig!=null ? initConfig.getCountryCode() : "";
    }

    /**
     * MREC maps to AdManager.instance; types without a case return null.
     */
    public static iAdModel GetModel(TpAdType type){
        switch(type){
            case Interstitial:
                return app.ads.MaxInterstitialModel.INSTANCE;
            case Reward:
                return app.ads.RewardedAdModel.INSTANCE;
            case AppOpen:
                return AppOpenAdModel.INSTANCE;
            case Banner:
                return app.ads.MaxAdModel.INSTANCE;
            case MREC:
                return AdManager.instance;
            default:
                return null;
        }
    }
    public static void Init(String appKey, float discount, boolean verbose, Context context){
        if (hasInited() || isIniting) {
            return;
        }
        Discount = discount;
        isIniting=true;
        AppUtils2.log("Max Init Start");
        inst= AppLovinSdk.getInstance(appKey,
                new AppLovinSdkSettings(context),
                context);
        inst.getSettings().setVerboseLogging(verbose);
        inst.setMediationProvider("max");
        // The user identifier comes from AdSetting's appKey, not from the appKey parameter.
        inst.setUserIdentifier(AdSetting.instance.appKey);
        inst.initializeSdk(configuration -> MaxMgr.onSdkConfigured(configuration));
    }

    public static void IntegrationChecking() {
        // The mediation debugger opens only once the SDK reports itself initialized.
        if (hasInited()) {
            inst.showMediationDebugger();
        }
    }

    public static boolean hasInited() {
        return inst != null && inst.isInitialized();
    }

    public static void onSdkConfigured(final AppLovinSdkConfiguration configuration) {
        applySdkConfiguration(configuration);
    }


    private static void applySdkConfiguration(final AppLovinSdkConfiguration configuration) {
        // The configuration is kept only when it is an SdkConfigurationImpl; otherwise initConfig
        // stays null. isIniting is cleared in both cases.
        if ( configuration instanceof SdkConfigurationImpl ) {

            initConfig = (SdkConfigurationImpl) configuration;
            //region Log AppLovin SDK configuration variables

            AppUtils2.log("Max Init Finish:\n" + initConfig);

            //endregion
        }
        isIniting=false;
    }

}
