/*
 * Manages native ads from the Google Mobile Ads SDK that are shown full-screen as interstitials,
 * keeping one reusable NativeAdSlot per ad unit id behind the iAdModel interface. The public load,
 * show and close methods post their work to the UI thread. A load creates or reuses the unit's
 * slot and starts its AdLoader. The slot's SDK callbacks then update its loading, loaded, showing
 * and closed flags and pass each event to its IAdListener list. Showing starts
 * AdmobInterstitialNativeActivity, and closing destroys the ad, so every show needs a new load. A
 * skip flag sent with each event comes from canShowAd, which compares one random seed, drawn once
 * per manager, against thresholds taken from the load's custom data.
 */
package sdk.ad.admob;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import config.AdInfoMapper;
import app.renronix.RenroNix;
import app.util.AppUtils2;
import app.timing.TimestampHolder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.facebook.imageutils.hct000i00000I_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import com.ironsource.adapters.ironsource.LogText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.TenjinSDK;
import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.logic.model.TpAdType;

import tp.ad.kwai.utils.RandomUtil;

public class AdmobInterstitialNativeAd implements iAdModel {
    /**
     * Slots keyed by ad unit id. An entry is added on the first load of a unit and is not removed
     * here, so later loads of that unit reuse the same slot, loader and listener list.
     */
    private Map adSlots;
    /**
     * Integer code to threshold map used by canShowAd; this class only ever looks up code 2. The
     * whole map is replaced whenever a load's custom data parses to a non-null map.
     */
    private Map skipTargets;
    /**
     * -1 marks the seed as not drawn yet; once canShowAd draws it, the same value is used for
     * every later check.
     */
    private int SkipSeed = -1;

    /**
     * Returns the instance created when the class loads. The constructor stays public, so any
     * other instance keeps its own slots, targets and seed.
     */
    public static AdmobInterstitialNativeAd getInstance() {
        return instance;
    }

    private static final AdmobInterstitialNativeAd instance = new AdmobInterstitialNativeAd();

    public AdmobInterstitialNativeAd() {
        adSlots = new HashMap<>();
        skipTargets = new HashMap<>();
    }

    @Override
    public void CloseAD(String adUnitId, String additionalInfo) {
        if (RenroNix.initialized == true) {
        }

        // closeSlot does nothing unless the unit's slot is currently showing.
        ThreadUtils.runOnUiThread(() -> closeSlot(adUnitId));
    }

    @Override
    public boolean IsADLoading(String adUnitId, String additionalInfo) {
        NativeAdSlot slot = this.getSlot(adUnitId);
        return slot != null && slot.loading;
    }

    @Override
    public boolean IsAdLoaded(String adUnitId, String additionalInfo) {
        NativeAdSlot slot = this.getSlot(adUnitId);
        return slot != null && slot.isLoaded();
    }

    @Override
    public boolean IsAdShowing(String adUnitId, String additionalInfo) {
        NativeAdSlot slot = this.getSlot(adUnitId);
        return slot != null && slot.isShowing();
    }

    @Override
    public void LoadAD(Activity activity, String adUnitId, String adPosName, String customData, ViewGroup viewGroup, IAdListener adListener) {
        // The result only decides whether a debug line is logged; the load goes ahead either way.
        if(!RenroNix.initAds()) {
            AppUtils2.logDebug("RequireInterstitial: ");
        }

        // loadSlot repeats this check when the posted task runs on the UI thread. A unit with no
        // slot yet counts as not loading.
        if(this.IsADLoading(adUnitId, adPosName)) {
            if(adListener != null) {
                adListener.OnAdFail(adUnitId, "ad is loading");
            }
        }
        else {
            ThreadUtils.runOnUiThread(() -> loadSlot(adUnitId, customData, activity, adListener));
        }
    }

    @Override
    public void ShowAD(Activity activity, String adUnitId, String adPosName, ViewGroup viewGroup) {
        if(!RenroNix.initAds()) {
            AppUtils2.logDebug("RequireInterstitial: ");
        }

        // When no ad is held for the unit, nothing is posted and no listener is told.
        if(this.IsAdLoaded(adUnitId, adPosName) == true) {
            ThreadUtils.runOnUiThread(() -> showSlot(adUnitId, activity, adPosName));
        }
    }

    public NativeAdSlot getSlot(String str) {
        // Returns null for a unit that has never been loaded.
        if(this.adSlots.containsKey(str)) {
            return (AdmobInterstitialNativeAd.NativeAdSlot)this.adSlots.get(str);
        }

        return null;
    }

    /**
     * Returns false only when the code has a threshold and the seed is at or above it. For
     * example, with targets {2:30}, a seed of 45 gives false and a seed of 10 gives true; a code
     * missing from the map always gives true.
     */
    private boolean canShowAd(int targetValue) {
        if(SkipSeed == -1) {
            SkipSeed = RandomUtil.GetRange(0, 100);
        }

        if(skipTargets.containsKey(targetValue)) {
            targetValue = (Integer)skipTargets.get(targetValue);
            AppUtils2.logDebug("[AdmobInterstitialNativeAD]CheckIsSkipModel SkipSeed=" + SkipSeed + " target=" + targetValue);
            if(SkipSeed >= targetValue) {
                return false;
            }
        }

        return true;
    }

    private void loadSlot(String adUnitId, String customDataJson, Activity activity, IAdListener adListener) {
        NativeAdSlot slot = this.getSlot(adUnitId);
        // The SDK may still be loading from an earlier request, so a second request fails fast
        // with the same message that LoadAD uses.
        if(slot != null && slot.loading) {
            if(adListener != null) {
                adListener.OnAdFail(adUnitId, "ad is loading");
            }
            return;
        }
        AppUtils2.logDebug("[AdmobInterstitialNativeAD]Load: customDataJson:" + customDataJson);
        String customData = "";
        if (!AppUtils2.isNullOrEmpty(customDataJson)) {
            try {
                AppUtils2.logDebug("[AdmobInterstitialNativeAD]Trying to parse JSON");
                // The outer JSON must hold a string field "customData" that is itself a JSON map
                // of integers. For example, {"customData":"{\"2\":30}"} sets skipTargets to
                // {2:30}.
                JSONObject jsonObject = new JSONObject(customDataJson);

                if (jsonObject.has("customData")) {
                    customData = jsonObject.getString("customData");
                }

                AppUtils2.logDebug("[AdmobInterstitialNativeAD]Parsed JSON successfully, customData: " + customData);

                if (skipTargets != null) {
                    AppUtils2.logDebug("[AdmobInterstitialNativeAD]Converting JSON to Map");
                    Map parsedTargets = GsonUtils.fromJson(customData, GsonUtils.getMapType(Integer.class, Integer.class));
                    // Gson yields null for empty input; keep the previous targets then
                    if (parsedTargets != null) {
                        this.skipTargets = parsedTargets;
                    }
                    AppUtils2.logDebug("[AdmobInterstitialNativeAD]Converted JSON to Map successfully,");
                }

            } catch (Exception e) {
                // Any parse failure only logs, so the previous skipTargets stay in force and the
                // load still goes ahead.
                AppUtils2.logDebug("[AdmobInterstitialNativeAD]Error in parsing JSON or converting to Map: " + e.getMessage());
            }
        }
        else {
            AppUtils2.logDebug("[AdmobInterstitialNativeAD]customDataJson is empty or null");
        }
        if(slot == null) {
            // The listener is registered only when the slot is created. A listener passed on later
            // loads of the same unit is not added, so events keep going to the listener that was
            // stored first.
            slot = new NativeAdSlot(activity, adUnitId, adListener);
            this.adSlots.put(adUnitId, slot);
        }

        slot.requestAd();
    }

    private void showSlot(String adUnitId, Activity activity, String adPosName) {
        NativeAdSlot slot = this.getSlot(adUnitId);
        // Skipping an already showing slot keeps a second show call from launching another
        // activity for the same ad.
        if(slot != null && slot.isShowing() != true) {
            slot.show(activity, adPosName);
        }
    }

    /**
     * Gives code outside this class a way to run the private closeSlot, which closes only a
     * showing slot.
     */
    public static void closeInternal(AdmobInterstitialNativeAd manager, String adUnitId) {
        manager.closeSlot(adUnitId);
    }

    private void closeSlot(String adUnitId) {
        NativeAdSlot slot = this.getSlot(adUnitId);
        if(slot != null && slot.isShowing() == true) {
            slot.close();
        }
    }

    /**
     * Holds the SDK loader, the current NativeAd and the state flags for one ad unit. SDK
     * callbacks and the manager's UI-thread tasks both change these flags.
     */
    public class NativeAdSlot {
        public NativeAdSlot(Activity activity, String adUnitId, IAdListener listener) {
            super();
            this.loading = false;
            this.loaded = false;
            // Called by the SDK with a new ad, or directly by requestAd when an ad is already
            // held. It stores the ad, marks the slot loaded and tells each listener.
            this.nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    LogText.logWithId(new StringBuilder("onInterstitialNativeLoaded:"), NativeAdSlot.this.adUnitId);

                    NativeAdSlot.this.nativeAd = nativeAd;
                    // adInfo is kept for the later click, impression and close reports, which
                    // reuse it.
                    adInfo = AdInfoMapper.fromAd(nativeAd);
                    NativeAdSlot.this.loading = false;
                    NativeAdSlot.this.loaded = true;
                    // The skip flag is computed once and sent in every listener's load report.
                    boolean hasSkip = AdmobInterstitialNativeAd.this.canShowAd(2);
                    List slotListeners = AdmobInterstitialNativeAd.NativeAdSlot.this.listeners;
                    Iterator iterator = slotListeners.iterator();
                    while (iterator.hasNext()) {
                        IAdListener slotListener = (IAdListener)iterator.next();
                        if (slotListener != null) {
                            slotListener.OnAdLoad(NativeAdSlot.this.adUnitId,
                                    hct000i00000I_2.admobReportInfo(NativeAdSlot.this.adUnitId,
                                            NativeAdSlot.this.nativeAd.getResponseInfo(),
                                            TpAdType.InterstitialNative, adInfo, "", hasSkip));
                        }
                    }
                }
            };
            this.adListener = new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Reads response info from the slot's current ad, which is set while the ad is
                    // loaded or showing.
                    ResponseInfo responseInfo = NativeAdSlot.this.nativeAd.getResponseInfo();
                    boolean hasSkip = AdmobInterstitialNativeAd.this.canShowAd(2);
                    LogText.logWithId(new StringBuilder("onInterstitialNativeClicked:"), NativeAdSlot.this.adUnitId);
                    List slotListeners = AdmobInterstitialNativeAd.NativeAdSlot.this.listeners;
                    Iterator iterator = slotListeners.iterator();
                    while (iterator.hasNext()) {
                        IAdListener slotListener = (IAdListener) iterator.next();
                        slotListener.OnAdClick(NativeAdSlot.this.adUnitId,
                                hct000i00000I_2.admobReportInfo(NativeAdSlot.this.adUnitId, responseInfo,
                                        TpAdType.InterstitialNative, NativeAdSlot.this.adInfo, "", hasSkip));
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AppUtils2.logWithTopActivity("onInterstitialNativeFailed:" + NativeAdSlot.this.adUnitId + ",msg:" + loadAdError.getMessage());
                    // Clears loading first so that a new load is accepted. destroyNativeAd then
                    // frees any earlier ad and marks the slot closed and not showing.
                    NativeAdSlot.this.loading = false;
                    List slotListeners = AdmobInterstitialNativeAd.NativeAdSlot.this.listeners;
                    Iterator iterator = slotListeners.iterator();
                    while (iterator.hasNext()) {
                        IAdListener slotListener = (IAdListener) iterator.next();
                        slotListener.OnAdFail(NativeAdSlot.this.adUnitId, loadAdError.getMessage());
                    }
                    destroyNativeAd();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    ResponseInfo responseInfo = NativeAdSlot.this.nativeAd.getResponseInfo();
                    // Reports the impression from the ad's response info, separately from the
                    // paid-value report set up in show.
                    TenjinSDK.reportAdImpression(responseInfo);
                    boolean hasSkip = AdmobInterstitialNativeAd.this.canShowAd(2);
                    // Starts the skip timer only if the full-screen activity currently has an
                    // instance.
                    if (AdmobInterstitialNativeActivity.getInstance() != null) {
                        AdmobInterstitialNativeActivity.getInstance().startSkipTimer();
                    }
                    LogText.logWithId(new StringBuilder("onInterstitialNativeShow:"), NativeAdSlot.this.adUnitId);
                    List slotListeners = AdmobInterstitialNativeAd.NativeAdSlot.this.listeners;
                    Iterator iterator = slotListeners.iterator();
                    while (iterator.hasNext()) {
                        IAdListener slotListener = (IAdListener) iterator.next();
                        slotListener.OnAdImpression(NativeAdSlot.this.adUnitId,
                                hct000i00000I_2.admobReportInfo(NativeAdSlot.this.adUnitId, responseInfo,
                                        TpAdType.InterstitialNative, adInfo, "", hasSkip));
                    }
                }
            };
            this.listeners = new ArrayList<>();
            // A null listener is not stored, so the loops that follow only see non-null entries.
            if (listener != null && !this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
            this.adUnitId = adUnitId;
            // The loader is built once, with the activity from the first load, and is reused for
            // every later request on this unit.
            this.buildLoader(activity);
        }

        public String adUnitId;
        public AdLoader adLoader;
        private List<IAdListener> listeners;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        public NativeAd nativeAd;
        private boolean closed;
        private boolean showing;
        boolean loading;
        boolean loaded;
        private TimestampHolder adInfo;

        AdListener adListener;

        public void buildLoader(Activity activity) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, this.adUnitId);
            this.adLoader = builder.forNativeAd(this.nativeAdLoadedListener)
                    .withAdListener(this.adListener)
                    .build();
        }
        public void requestAd() {
            LogText.logWithId(new StringBuilder("onInterstitialNativeCallLoad:"), this.adUnitId);
            // loaded is reset, but isLoaded checks nativeAd instead. An ad still held from before
            // is handed back through the loaded listener without a new SDK request.
            this.loaded = false;
            this.loading = true;
            for (IAdListener listener : this.listeners) {
                // Every listener gets the load-start event before the request or the redelivery.
                listener.OnAdGroupLoadStart(NativeAdSlot.this.adUnitId);
            }
            if (!this.isLoaded()) {
                this.adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // If already loaded, handle it appropriately
                this.nativeAdLoadedListener.onNativeAdLoaded(this.nativeAd);
            }
        }

        public boolean isLoaded() {
            // An ad counts as loaded from the SDK's delivery until destroyNativeAd clears it on
            // close or on a failed load.
            return this.nativeAd != null;
        }
        public boolean isShowing() {
            return this.showing;
        }

        public void show(Activity activity, String adPosName) {
            if(this.nativeAd != null) {
                // Each paid-value event from the SDK is passed with this ad to
                // TenjinSDK.reportAdImpression.
                this.nativeAd.setOnPaidEventListener(value -> reportPaidEvent(value));
                // Clears closed so that the next handleClose runs in full instead of being treated
                // as a repeat.
                this.closed = false;
                this.showing = true;
                boolean initialized_ = RenroNix.initialized;
                // The intent is started on the UI thread; the activity passed in is the one used
                // to start it.
                ThreadUtils.runOnUiThread(() -> launchActivity(activity, adPosName));
            }
        }

        private void handleClose() {
            // A second close only logs, so listeners get a single OnAdClose for each show.
            if(this.closed) {
                String strKey = "onInterstitialNativeADClosed:" + this.adUnitId  + " is Already Closed!";
                AppUtils2.logWithTopActivity(strKey);
            } else {
                this.closed = true;
                this.showing = false;
                // The response info is read before destroyNativeAd clears nativeAd, because the
                // close report needs it.
                ResponseInfo responseInfo = this.nativeAd.getResponseInfo();
                AppUtils2.logWithTopActivity("onInterstitialNativeClose:" + this.adUnitId);
                if (AdmobInterstitialNativeActivity.getInstance() != null) {
                    AdmobInterstitialNativeActivity.getInstance().closeActivity();
                }

                this.destroyNativeAd();

                boolean hasSkip = AdmobInterstitialNativeAd.this.canShowAd(2);

                for(IAdListener listener: this.listeners) {
                    listener.OnAdClose(this.adUnitId, hct000i00000I_2.admobReportInfo(this.adUnitId, responseInfo, TpAdType.InterstitialNative, this.adInfo, "", hasSkip), false);
                }
            }
        }

        private void destroyNativeAd() {
            // Resets every flag, so the slot reads as not loading, not showing and closed. The ad
            // is released, which means a new load is needed before the next show.
            this.loading = false;
            this.closed = true;
            this.showing = false;
            if(this.nativeAd != null) {
                this.nativeAd.destroy();
                this.nativeAd = null;
            }
        }

        private void launchActivity(Activity activity, String adPosName) {
            boolean hasSkip = AdmobInterstitialNativeAd.this.canShowAd(2);
            // The activity gets the unit id, the position name and a freshly computed skip flag
            // through these three extras.
            Intent intent = new Intent(activity, sdk.ad.admob.AdmobInterstitialNativeActivity.class);
            intent.putExtra("InterNativeAdUnitId", this.adUnitId);
            intent.putExtra("InterNativeAdPosName", adPosName);
            intent.putExtra("InterNativeAdHasSkip", hasSkip);

            AppUtils2.logDebug("[AdmobInterstitialNativeAD]Show InterNativeAd: hasSkip=" + hasSkip);
            activity.startActivity(intent);
        }

        /**
         * Gives code outside the slot a way to send a paid event for a given slot.
         */
        public static void reportPaidEvent(NativeAdSlot slot, AdValue value) {
            slot.reportPaidEvent(value);
        }

        private void reportPaidEvent(AdValue value) {
            // Reads the slot's current ad, so the report goes with whichever ad the slot holds at
            // that moment.
            TenjinSDK.reportAdImpression(this.nativeAd, value);
        }

        public void close() {
            // Destroys the ad, closes the activity if it has an instance, then sends OnAdClose to
            // every listener.
            this.handleClose();
        }
    }

}
