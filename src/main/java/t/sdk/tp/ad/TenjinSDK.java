/*
 * Reports ad impression revenue from AdMob, AppLovin MAX and TopOn to the Tenjin SDK, scaling each
 * revenue figure by a shared multiplier. The Tenjin instance is created lazily on the first
 * report, and only when the remote config holds a Tenjin key; until then, reports are dropped with
 * a log line. Each network gets its own payload, built either from the report classes below
 * through Gson or from the Tenjin helper converters.
 */
package t.sdk.tp.ad;

import com.anythink.core.api.ATAdInfo;
import com.applovin.mediation.MaxAd;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tenjin.android.utils.adnetwork.AdMobHelper;
import com.tenjin.android.utils.adnetwork.TopOnHelper;

import config.ConfigHolder;

import app.util.AppUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import t.sdk.tp.ad.max.MaxMgr;
import t.sdk.tp.tool.ProguardKeep;

public abstract class TenjinSDK {

    private static com.tenjin.android.TenjinSDK tenjinSdk;
    /**
     * Stays 0.0 until setRevenueMultiplier is called, so every scaled revenue is zero before that.
     */
    private static double revenueMultiplier;
    public static void setRevenueMultiplier(double value){
        revenueMultiplier = value;
    }

    public static void reportAdImpression(Object ad) {
        reportAdImpression(ad, null);
    }

    public static void reportAdImpression(Object ad, Object ad2) {
        reportAdImpression(ad, ad2, "");
    }

    public static void reportAdImpression(Object ad, Object ad2, String adUnitId) {
        // Creation is retried on each call while the instance is null, so a key that appears later
        // in the remote config is picked up.
        if (null == tenjinSdk) {
            ConfigHolder configHolder = ConfigHolder.instance;
            if (false == AppUtils2.isNullOrEmpty(configHolder.remoteConfig.TenjinKey)) {
                tenjinSdk = com.tenjin.android.TenjinSDK.getInstance(Utils.getApp(), configHolder.remoteConfig.TenjinKey);
                tenjinSdk.setAppStore(com.tenjin.android.TenjinSDK.AppStoreType.googleplay);
            }
        }

        if (tenjinSdk == null) {
            LogUtils.dTag("AdImpression", "Tenjin API is null, returning from eventAdImpression");
            return;
        }

        // The AdMob path is chosen by the second argument being an AdValue, not by the ad type;
        // the three checks below are separate ifs, so an ad matching more than one is reported
        // once per match.
        if (ad2 instanceof AdValue) {
            LogUtils.dTag("AdImpression", "Recording ad impression for Admob");
            AdValue adValue = (AdValue) ad2;
            // The cast to long truncates: 1500 micros with a multiplier of 0.8 gives 1200.
            long microsValue = (long) (adValue.getValueMicros() * revenueMultiplier);

            if (ad instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) ad;
                AdmobReportInfo json = new AdmobReportInfo();
                json.ad_unit_id = adUnitId;
                json.response_id = nativeAd.getResponseInfo().getResponseId();
                json.precision_type = adValue.getPrecisionType();
                json.currency_code = adValue.getCurrencyCode();
                json.value_micros = microsValue;
                json.mediation_adapter_class_name = nativeAd.getResponseInfo().getMediationAdapterClassName();
                String jsonString = GsonUtils.toJson(json);
                tenjinSdk.eventAdImpressionAdMob(jsonString);

            } else {
                // For any ad other than a native ad, the helper builds the payload and
                // value_micros is overwritten with the scaled amount; a failed put is ignored and
                // the object is sent as it stands.
                JSONObject json = AdMobHelper.convertToJsonObject(ad2, ad);
                try {
                    json.put("value_micros", microsValue);
                } catch (JSONException ignored) {

                }

                tenjinSdk.eventAdImpressionAdMob(json);
            }
        }

        if (ad instanceof MaxAd) {
            LogUtils.dTag("AdImpression", "Recording ad impression for MaxAd");
            MaxAd maxAd = (MaxAd) ad;
            MaxReportInfo json = new MaxReportInfo();
            json.network_name = maxAd.getNetworkName();
            json.creative_id = maxAd.getCreativeId();
            json.format = maxAd.getFormat().getLabel();
            json.placement = maxAd.getPlacement();
            json.ad_unit_id = maxAd.getAdUnitId();
            json.network_placement = maxAd.getNetworkPlacement();
            json.revenue = maxAd.getRevenue()*revenueMultiplier;
            json.country = MaxMgr.GetCountry();
            json.revenue_precision = maxAd.getRevenuePrecision();
            String jsonString = GsonUtils.toJson(json);
            tenjinSdk.eventAdImpressionAppLovin(jsonString);
        }

        if (ad instanceof ATAdInfo) {
            LogUtils.dTag("AdImpression", "Recording ad impression for ATAdInfo");
            JSONObject json = TopOnHelper.convertToJsonObject(ad);
            try {
                // Both values are read before either put, so a missing key skips both changes; the
                // scaled publisher revenue is written under revenue while ecpm is replaced in
                // place, e.g. 0.002 times 0.5 gives 0.001.
                double publisher_revenue = json.getDouble("publisher_revenue") * revenueMultiplier;
                double ecpm = json.getDouble("ecpm") * revenueMultiplier;

                json.put("revenue", publisher_revenue);
                json.put("ecpm", ecpm);
            } catch (JSONException ignored) {

            }

            tenjinSdk.eventAdImpressionTopOn(json);
        }
    }

    /**
     * Field names are the JSON keys Gson writes for the MAX report, so renaming a field changes
     * the payload; the currency defaults to USD.
     */
    public static class MaxReportInfo implements ProguardKeep {
        public String network_name;
        public String creative_id;
        public String format;
        public String placement;
        public String ad_unit_id;
        public String network_placement;
        public String ad_revenue_currency = "USD";
        public double revenue;
        public String country;
        public String revenue_precision;
    }

    public static class AdmobReportInfo implements ProguardKeep {
        public String ad_unit_id;
        public String response_id;
        public int precision_type;
        public String currency_code;
        public long value_micros;
        public String mediation_adapter_class_name;
    }
}
