/*
 * Wraps the TopOn splash ad SDK behind the iAdModel interface, keyed by ad unit id. A single
 * shared instance keeps one SplashSlot per unit id. LoadAD creates the slot on first use and has
 * it load on the UI thread. ShowAD starts TopOnSplashActivity only once the SDK reports the ad
 * ready. Each slot's SDK listener updates its loading, loaded, showing and closed flags and passes
 * events to its IAdListeners, and a dismiss releases the SDK object, so another LoadAD is needed
 * before the next show. AdSubUnitId and layout are never used.
 */
package app.sdk.ad.topon;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.blankj.utilcode.util.ThreadUtils;

import adinfo.AdInfoConverter;
import app.renronix.RenroNix;
import config.ConfigHolder;
import app.sdk.ad.topon.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import t.sdk.api.DefaultSplash;
import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.TenjinSDK;
import t.sdk.tp.ad.iAdModel;

public class TopOnSplashModel implements iAdModel {
    public static final int DEFAULT_INT = 0;
    private static final String TAG = "tp000O00000Oo";
    private static final TopOnSplashModel INSTANCE = new TopOnSplashModel();

    /**
     * Raw map from unit id to SplashSlot; getSlot casts values back, so only SplashSlot objects
     * may be stored here.
     */
    private Map slots = new HashMap();

    public static TopOnSplashModel getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean IsADLoading(String AdUnitId, String AdSubUnitId) {
        // Reads the slot's own loading flag; an unknown unit id counts as not loading.
        SplashSlot slot = getSlot(AdUnitId);
        if (slot != null && slot.isLoading) return true;
        return false;
    }

    @Override
    public boolean IsAdLoaded(String AdUnitId, String AdSubUnitId) {
        SplashSlot slot = getSlot(AdUnitId);
        // Asks the SDK object for readiness rather than reading the isLoaded flag, so a released
        // slot reports false.
        if (slot != null && slot.isAdReady()) return true;
        return false;
    }

    @Override
    public boolean IsAdShowing(String AdUnitId, String AdSubUnitId) {
        SplashSlot slot = getSlot(AdUnitId);
        if (slot != null && slot.isShowing) return true;
        return false;
    }

    @Override
    public void LoadAD(Activity activity, String AdUnitId, String AdSubUnitId, String Parameter, ViewGroup layout, IAdListener listener) {
        // A false result from initAds is only logged; loading still goes ahead.
        if (!RenroNix.initAds()) {
            Logger.i("RequireRewardVideo: ");
        }

        // A second request while one is in flight fails straight away, and only the caller's
        // listener hears about it, not the slot's listeners.
        if (IsADLoading(AdUnitId, AdSubUnitId)) {
            if (listener != null) {
                listener.OnAdFail(AdUnitId, "ad is loading");
            }
            return;
        }

        // The listener is registered only when the slot is first created; on later loads for the
        // same unit the passed listener is ignored and earlier listeners keep receiving events.
        SplashSlot slot = getSlot(AdUnitId);
        if (slot == null) {
            slot = new SplashSlot(AdUnitId, listener);
            slots.put(AdUnitId, slot);
        }

        slot.load(activity, Parameter);
    }

    @Override
    public void ShowAD(Activity activity, String AdUnitId, String AdSubUnitId, ViewGroup layout) {
        if (!RenroNix.initAds()) {
            Logger.i("RequireRewardVideo: ");
        }

        // When the ad is not ready nothing happens and no callback is fired.
        if (IsAdLoaded(AdUnitId, AdSubUnitId)) {
            SplashSlot slot = getSlot(AdUnitId);
            if (slot != null) slot.show(activity);
        }
    }

    /**
     * Does nothing; closing is driven by the SDK dismiss callback.
     */
    @Override
    public void CloseAD(String AdUnitId, String AdSubUnitId) {
    }

    public SplashSlot getSlot(String unitId) {
        if (slots.containsKey(unitId)) {
            SplashSlot slot = (SplashSlot) slots.get(unitId);
            return slot;
        }
        return null;
    }


    public class SplashSlot {
        String adUnitId;
        private List<IAdListener> listeners;
        boolean isClosed = false, isLoading = false;
        public boolean isLoaded = false, isShowing;
        ATSplashAd splashAd = null;

        public SplashSlot(String key, IAdListener listener) {
            adUnitId = key;
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            if (listener != null && !listeners.contains(listener))
                listeners.add(listener);
        }

        /**
         * Any exception from the SDK check is swallowed and treated as not ready.
         */
        public boolean isAdReady() {
            boolean isReady = false;
            try {
                if (splashAd != null && splashAd.isAdReady()) {
                    isReady = true;
                }
            } catch (Exception e) {
            }
            return isReady;
        }

        /**
         * The parameter string is only logged, never passed to the SDK. isLoading is cleared by
         * onAdLoaded, onNoAdError or releaseAd; onAdLoadTimeout leaves it set.
         */
        public void load(Activity activity, String jsonArrayString) {
            Logger.i("Load() called with: key = [" + adUnitId + "], customDataJson = [" + jsonArrayString + "]");
            if (!isLoading) {
                isLoading = true;
                isLoaded = false;
                ThreadUtils.runOnUiThread(() -> loadSplashAd(activity));
            }
        }

        public void show(Activity activity) {
            if (!isAdReady()) return;
            // Clearing isClosed re-arms the duplicate-dismiss guard in onAdDismiss for this show.
            isClosed = false;
            isShowing = true;
            ThreadUtils.runOnUiThread(() -> startSplashActivity(activity));
        }

        /**
         * Destroys and drops the SDK object so the next load builds a new one. isClosed is left
         * unchanged, so after a dismiss any repeat dismiss callback is still ignored.
         */
        public void releaseAd() {
            if (splashAd != null) {
                splashAd.onDestory();
                splashAd = null;
            }
            isShowing = false;
            isLoaded = false;
            isLoading = false;
        }


        public static void launchSplashActivity(SplashSlot slot, Activity activity) {
            slot.startSplashActivity(activity);
        }

        public static void callLoadSplashAd(SplashSlot slot, Activity activity) {
            slot.loadSplashAd(activity);
        }

        private void startSplashActivity(Activity activity) {
            Intent intent = new Intent(activity, TopOnSplashActivity.class);
            // The unit id travels to TopOnSplashActivity as the "SplashAdUnitId" intent extra.
            intent.putExtra("SplashAdUnitId", adUnitId);
            activity.startActivity(intent);
        }

        /**
         * When the remote config has no SplashInfo, an empty string is returned.
         */
        private String getPlacementConfig(){
            DefaultSplash info = ConfigHolder.instance.remoteConfig.SplashInfo;
            if(info != null){
                return info.TopOnConfig;
            }
            return "";
        }
        private void loadSplashAd(Activity activity) {
            if (splashAd == null) {
                // The SDK object is created when missing and reused by later loads until released. The 5000
                // argument is the SDK load timeout, and the placement config falls back to an
                // empty string.
                splashAd = new ATSplashAd(activity, adUnitId, splashListener, 5000, getPlacementConfig());
            }

            // Listeners hear of the load start before the SDK call, even when a cached ad makes no
            // new request.
            for (IAdListener slistener : listeners) {
                slistener.OnAdGroupLoadStart(adUnitId);
            }

            // A cached ready ad skips the network request and calls the loaded callback directly
            // with true, so listeners still receive OnAdLoad.
            if (!isAdReady())
                splashAd.loadAd();
            else
                splashListener.onAdLoaded(true);

        }

        ATSplashAdListener splashListener = new ATSplashAdListener() {

            @Override
            public void onAdLoaded(boolean isTimeout) {
                Logger.i("onSplashADAdLoaded() called");

                // Clearing isLoading here lets the next LoadAD through the guard in load.
                isLoading = false;
                isLoaded = true;
                com.ironsource.adapters.ironsource.LogText.logWithId(new StringBuilder("onSplashADLoadSuccess:"), adUnitId);

                for (IAdListener slistener : listeners) {
                    // The reported ad info comes from the SDK's current top ad status, not from a
                    // callback argument.
                    slistener.OnAdLoad(adUnitId, AdInfoConverter.convert(splashAd.checkAdStatus().getATTopAdInfo(), true));
                }

            }

            @Override
            public void onAdLoadTimeout() {
                // Only logs; neither flags nor listeners are updated here.
                Logger.i("onAdLoadTimeout() called with: adError = [AdLoadTimout]");

            }

            @Override
            public void onNoAdError(AdError adError) {
                Logger.i("onSplashADAdFailed() called with: adError = [" + adError + "]");
                Logger.e(com.ironsource.adapters.ironsource.LogText.builderOf("onSplashADLoadFailure:", adUnitId, ", error:", adError.getDesc(), ", platform[").append(adError.getPlatformCode()).append("]:").append(adError.getPlatformMSG()).toString());
                // isLoading is cleared even for failures that are not forwarded, so a later LoadAD
                // can retry.
                isLoading = false;
                // Failures with code 1003 are not forwarded to listeners
                if (!adError.getCode().equals("1003"))
                    for (IAdListener slistener : listeners) {
                        slistener.OnAdFail(adUnitId, adError.getDesc());
                    }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                isClosed = false;
                TenjinSDK.reportAdImpression(entity);
                ThirdAdReportInfo adReportInfo = AdInfoConverter.convert(entity,true);
                Logger.i("onSplashADAdPlayStart: " + adReportInfo);
                Logger.e("onSplashADStarted:" + adUnitId + "\nAdInfo:" + adReportInfo);
                for (IAdListener slistener : listeners) {
                    slistener.OnAdImpression(adUnitId, adReportInfo);
                }
                // Once the ad has actually appeared, the splash activity's timer is cancelled.
                if (TopOnSplashActivity.getInstance() != null) {
                    TopOnSplashActivity.getInstance().cancelTimer();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo ATSplashAdExtraInfo) {
                // The SDK may report dismiss more than once; only the first after a show is
                // handled.
                if (isClosed) {
                    Logger.e("onSplashADClosed:" + adUnitId + " is Already Closed!");
                    return;
                }
                isClosed = true;
                Logger.e("onSplashADClosed:" + adUnitId + " isRewarded:" + true);

                // The activity is finished and the slot released before listeners are told, so a
                // listener that calls LoadAD from OnAdClose starts from a fresh SDK object.
                if (TopOnSplashActivity.getInstance() != null) {
                    TopOnSplashActivity.getInstance().finish();
                }

                releaseAd();
                //关闭事件
                for (IAdListener slistener : listeners) {
                    // The third argument is always true for splash closes.
                    slistener.OnAdClose(adUnitId, AdInfoConverter.convert(entity,true), true);
                }

            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                com.ironsource.adapters.ironsource.LogText.logWithId(new StringBuilder("onSplashADClicked:"), adUnitId);
                // Each registered listener receives the click with the converted ad info.
                for (IAdListener slistener : listeners) {
                    slistener.OnAdClick(adUnitId, AdInfoConverter.convert(entity,true));
                }
            }
        };

    }


}
