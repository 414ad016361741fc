/*
 * Loads and shows TopOn native ads as full-screen interstitials, keeping one slot per ad unit id
 * behind the iAdModel interface. The public calls check slot state and then post work to the UI
 * thread through task objects, while the static loadSlot, showSlot and closeInternal helpers reach
 * the private prepareAndLoad, showInternal and closeAd. Each TopOnNativeAdSlot owns an ATNative
 * loader, the loaded NativeAd, its listeners and its loading/showing/closed flags, and it relays
 * SDK load, impression, click and close events to those listeners. A skip-target map parsed from a
 * load's custom JSON, plus one random seed, is shared by every slot and decides the flag handed to
 * listeners and to the display activity.
 */
package app.sdk.ad.topon;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.emoji2.text.hct00i0000Ii_2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.applovin.impl.AdShowTask;
import com.applovin.impl.AdLoadTask;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;

import adinfo.AdInfoConverter;

import app.renronix.RenroNix;

import app.ui.callbacks.BackgroundTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.TenjinSDK;
import t.sdk.tp.ad.iAdModel;

import tp.ad.kwai.utils.RandomUtil;

/**
 * Singleton manager whose skipTargets and skipSeed apply to every ad unit, not only to the unit
 * whose load supplied them.
 */
public class TopOnInterstitialNativeManager implements iAdModel {
   public static TopOnInterstitialNativeManager getInstance() {
      return instance;
   }

   /**
    * Created eagerly when the class loads, so getInstance never returns null.
    */
   private static final TopOnInterstitialNativeManager instance = new TopOnInterstitialNativeManager();
   /**
    * Keyed by ad unit id. A slot is created on the first load of its unit and is never removed
    * here, so later loads of the same unit reuse it.
    */
   private Map slots = new HashMap<>();
   /**
    * Maps a network firm id to a threshold that shouldShowAd compares with skipSeed. Each load
    * with parsable customData replaces the whole map.
    */
   private Map skipTargets = new HashMap<>();
   /**
    * -1 means not drawn yet. The seed is drawn on the first shouldShowAd call and then kept, so
    * every later decision uses the same value.
    */
   private int skipSeed = -1;

   @Override
   public void CloseAD(String adUnitId, String sceneId) {
      // sceneId is ignored. A close takes effect only if the unit's slot is currently showing (see
      // closeAd).
      ThreadUtils.runOnUiThread(new BackgroundTask(4, this, adUnitId));
   }

   /**
    * Returns null for a unit that has never been loaded, which the Is* queries treat as false.
    */
   public TopOnNativeAdSlot getSlot(String adUnitId) {
      if (slots.containsKey(adUnitId)) {
         return (TopOnNativeAdSlot) slots.get(adUnitId);
      } else {
         return null;
      }
   }

   @Override
   public boolean IsADLoading(String adUnitId, String sceneId) {
      TopOnNativeAdSlot slot = getSlot(adUnitId);
      if (slot != null) {
         return slot.loading;
      } else {
         return false;
      }

   }

   @Override
   public boolean IsAdLoaded(String adUnitId, String sceneId) {
      TopOnNativeAdSlot slot = getSlot(adUnitId);
      if (slot != null) {
         // Reflects whether nativeAd is set, not the loaded flag, so it turns false once releaseAd
         // clears the ad after a close or a load failure.
         return slot.isAdLoaded();
      } else {
         return false;
      }
   }


   @Override
   public boolean IsAdShowing(String adUnitId, String sceneId) {
      TopOnNativeAdSlot slot = getSlot(adUnitId);
      if (slot != null) {
         return slot.isShowing();
      } else {
         return false;
      }

   }


   @Override
   public void LoadAD(Activity activity, String adUnitId, String sceneId, String customDataJson, ViewGroup adContainer, IAdListener adListener) {
      // The result is only logged; loading goes ahead either way.
      if (!RenroNix.initAds()) {
         Logger.AppUtils2.logDebug("RequireInterstitial: ");
      }

      // Early rejection on the calling thread. prepareAndLoad checks again on the UI thread,
      // because state can change before the posted task runs.
      if (IsADLoading(adUnitId, sceneId)) {
         if (adListener != null) {
            adListener.OnAdFail(adUnitId, "ad is loading");
         }
         return;
      }

      // sceneId and adContainer are not passed on to the load.
      ThreadUtils.runOnUiThread(new AdLoadTask(this, adUnitId, customDataJson, activity, adListener, 12));

   }

   /**
    * Listeners are registered only when the slot is created. On later loads of the same unit,
    * adListener is used only for the "ad is loading" failure, and events go to the first load's
    * listener.
    */
   private void prepareAndLoad(String adUnitId, String customDataJson, Activity activity, IAdListener adListener) {
      TopOnNativeAdSlot slot = getSlot(adUnitId);
      if (slot != null && slot.loading) {
         if (adListener != null) {
            adListener.OnAdFail(adUnitId, "ad is loading");
         }
         return;
      }

      Logger.AppUtils2.logDebug("[TopOnInterstitialNativeAD]Load: customDataJson:" + customDataJson);
      if (!Logger.AppUtils2.isNullOrEmpty(customDataJson)) {
         try {
            Logger.AppUtils2.logDebug("[TopOnInterstitialNativeAD]Trying to parse JSON");
            // customDataJson wraps a second JSON string under "customData"; for example
            // {"customData":"{\"5\":30}"} makes skipTargets {5=30}.
            JSONObject jsonObject = new JSONObject(customDataJson);
            String customData = ""; // 默认值，如果 "customData" 不存在

            // 检查键是否存在，防止 JSONException
            if (jsonObject.has("customData")) {
               customData = jsonObject.getString("customData");
            }

            // 打印解析后的数据
            Logger.AppUtils2.logDebug("[TopOnInterstitialNativeAD]Parsed JSON successfully, customData: " + customData);

            // 使用 Gson 将 JSON 字符串反序列化为 Map<Integer, Integer>
            if(skipTargets!=null) {
               Logger.AppUtils2.logDebug("[TopOnInterstitialNativeAD]Converting JSON to Map");
               Type mapType = GsonUtils.getMapType(Integer.class, Integer.class);
               Map parsedTargets = GsonUtils.fromJson(customData, mapType);
               // Gson yields null for empty input; keep the previous targets then, or this map
               // stays null and no later customData is ever applied.
               if (parsedTargets != null) {
                  skipTargets = parsedTargets;
               }
               Logger.AppUtils2.logDebug("[TopOnInterstitialNativeAD]Converted JSON to Map successfully,");
            }

         } catch (Exception e) {
            // 捕获任何异常并打印
            Logger.AppUtils2.logDebug("[TopOnInterstitialNativeAD]Error in parsing JSON or converting to Map: " + e.getMessage());
         }

      } else {
         Logger.AppUtils2.logDebug("[TopOnInterstitialNativeAD]customDataJson is empty or null");
      }

      // The new slot's loader is bound to this activity, and later loads of the unit keep using
      // it.
      if (slot == null) {
         slot = new TopOnNativeAdSlot(activity, adUnitId, adListener);
         slots.put(adUnitId, slot);
      }
      slot.loadAd();
   }

   public static void loadSlot(TopOnInterstitialNativeManager slot, String adUnitId, String customDataJson, Activity activity, IAdListener adListener) {
      slot.prepareAndLoad(adUnitId, customDataJson, activity, adListener);
   }


   @Override
   public void ShowAD(Activity activity, String adUnitId, String sceneId, ViewGroup adContainer) {
      if (!RenroNix.initAds()) {
         Logger.AppUtils2.logDebug("RequireInterstitial: ");
      }

      // Nothing happens and no callback fires when the unit has no loaded ad.
      if (!IsAdLoaded(adUnitId, sceneId)) {
         return;
      }
      ThreadUtils.runOnUiThread(new AdShowTask(this, adUnitId, activity, sceneId, 18));
   }


   private void showInternal(String adUnitId, Activity activity, String sceneId) {
      TopOnNativeAdSlot slot = getSlot(adUnitId);
      // The showing check stops a second show while the activity from the first is still up.
      if (slot != null && !slot.isShowing()) {
         slot.showAd(activity, sceneId);
      }
   }



   public static void showSlot(TopOnInterstitialNativeManager slot, String adUnitId, Activity activity, String sceneId) {
      slot.showInternal(adUnitId, activity, sceneId);
   }

   private void closeAd(String adUnitId) {
      TopOnNativeAdSlot slot = getSlot(adUnitId);
      if (slot != null && slot.isShowing()) {
         slot.close();
      }
   }

   public static void closeInternal(TopOnInterstitialNativeManager slot, String adUnitId) {
      slot.closeAd(adUnitId);
   }

   /**
    * Returns false only when the ad's firm id has a target and the seed is at least that target.
    * With targets {5=30} and seed 42, firm 5 gives false and firm 7 gives true; with no targets,
    * every firm gives true.
    */
   private boolean shouldShowAd(int placementId) {
      if(skipSeed==-1) skipSeed = RandomUtil.GetRange(0,100);
      if(skipTargets != null && skipTargets.containsKey(placementId)) {
         Integer target = (Integer) skipTargets.get(placementId);
         // Throws NullPointerException if the parsed map holds a null value for this firm id.
         Objects.requireNonNull(target);
         Logger.AppUtils2.logDebug("[TopOnInterstitialNativeAD]CheckIsSkipModel SkipSeed="+skipSeed+" target="+target);
         if(skipSeed >= target) return false;
      }
      return true;
   }

    public static boolean shouldShow(TopOnInterstitialNativeManager slot,int placementId) {
      return slot.shouldShowAd(placementId);
    }


   /**
    * Inner class, so its callbacks can call the manager's shouldShowAd and share its skip state.
    * Flow: loadAd leads to onNativeAdLoaded or onNativeAdLoadFail; showAd starts the display
    * activity; impressions and clicks record adInfo; closeInternal releases the ad and notifies
    * listeners.
    */
   public class TopOnNativeAdSlot {

      public String adUnitId;
      public NativeAd nativeAd;
      public ATNative nativeLoader;

      boolean loading = false;
      boolean loaded = false;

      private ATAdInfo adInfo;
      private boolean showing;
      private boolean closed;

      /**
       * Untyped list of IAdListener, filled only by the constructor with at most one listener.
       */
      private List listeners;

      public TopOnNativeAdSlot(Activity activity, String adUnitId, IAdListener adListener) {
         // 判断 listeners 是否已经初始化
         if (listeners == null) {
            listeners = new ArrayList<>(); // 初始化 listeners
         }

         // 检查 listeners 中是否已包含该监听器，避免重复添加
         if (adListener != null && !listeners.contains(adListener)) {
            listeners.add(adListener); // 添加监听器
         }

         this.adUnitId = adUnitId;

         createNativeLoader(activity);
      }

      public static void startShow(TopOnNativeAdSlot slot, Activity activity, String placementName) {
         slot.startShowActivity(activity, placementName);
      }


      /**
       * 加载广告内容
       */
      public void requestAd() {
         // Re-requests without setting loading or the screen-size extras that loadAd sets.
         nativeLoader.makeAdRequest();
      }
      private ATNativeNetworkListener networkListener = new ATNativeNetworkListener() {
         /**
          * 广告加载失败
          *
          */
         @Override
         public void onNativeAdLoadFail(AdError adError) {
            notifyFailed(adError.getDesc());
         }

         /**
          * 广告加载完成
          *
          */
         @Override
         public void onNativeAdLoaded() {
            // Reached from the SDK, or called directly by loadAd when a valid cache already
            // exists.
            com.ironsource.adapters.ironsource.LogText.logWithId(new StringBuilder("onInterstitialNativeLoaded:"), adUnitId);

            nativeAd = nativeLoader.getNativeAd();
            loading = false;
            // loading is already false at this point, so IsADLoading reports false while this
            // retry runs, and listeners hear nothing until it completes.
            if(nativeAd ==null) {
               Logger.AppUtils2.logWithTopActivity("onInterstitialNativeLoaded: NativeAd is null");
               requestAd();
               return;
            }
            loaded = true;

            // The result of shouldShowAd, true unless the firm's target is met, is passed as
            // AdInfoConverter's second argument.
            boolean isSkip = shouldShowAd(nativeAd.getAdInfo().getNetworkFirmId());
            for(IAdListener listener : (List<IAdListener>)listeners) {
               // Null listeners are skipped here.
               if(listener!=null) {
                  listener.OnAdLoad(adUnitId, AdInfoConverter.convert(nativeAd.getAdInfo(), isSkip));
               }
            }
         }
      };
      private ATNativeDislikeListener dislikeListener = new ATNativeDislikeListener() {
         @Override
         public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
            // The SDK's entity is passed on, so the close reports that ad's info.
            closeInternal(entity);
         }
      };


      public void createNativeLoader(Activity activity) {
         // This works when called from the constructor because field initializers, including
         // networkListener, run before the constructor body.
         nativeLoader = new ATNative(activity, adUnitId, networkListener);
      }

      public void loadAd() {
         com.ironsource.adapters.ironsource.LogText.logWithId(new StringBuilder("onInterstitialNativeCallLoad:"), adUnitId);
         loaded = false;
         loading = true;
         // Every listener hears the load start before any request is made.
         for(IAdListener listener : (List<IAdListener>)this.listeners) {
            listener.OnAdGroupLoadStart(adUnitId);
         }
         // With no valid cache, a request is made with the screen size as local extras. Otherwise
         // the loaded callback runs synchronously, so OnAdLoad fires before loadAd returns.
         if (CollectionUtils.isEmpty(nativeLoader.checkValidAdCaches())) {
            // 当前没广告缓存才需要重新请求
            Map<String, Object> localMap = new HashMap<>();
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            localMap.put("key_width", screenWidth);
            localMap.put("key_height", screenHeight);
            nativeLoader.setLocalExtra(localMap);

            nativeLoader.makeAdRequest();

         } else {
            networkListener.onNativeAdLoaded();
         }


      }

      public boolean isAdLoaded() {
         return nativeAd != null;
      }

      public boolean isShowing() {
         return showing;
      }

      public void showAd(Activity activity, String placementName) {
         if (nativeAd != null) {
            nativeAd.setNativeEventListener(eventListener);
            nativeAd.setDislikeCallbackListener(dislikeListener);
            // Express ads get their listeners set but no flag changes and no activity, so nothing
            // is shown and no callback fires.
            if(!nativeAd.isNativeExpress()) {
               // Resetting closed lets this show's close go through. Setting showing before the
               // posted start blocks a second ShowAD.
               closed = false;
               showing = true;
               ThreadUtils.runOnUiThread(new hct00i0000Ii_2(this, 27, activity, placementName));
            }
         }
      }

      private void startShowActivity(Activity activity,String placementName) {
         // Recomputed at show time and handed to the activity as the "InterNativeAdHasSkip" extra.
         boolean isSkip = shouldShowAd(nativeAd.getAdInfo().getNetworkFirmId());
         Intent intent = new Intent(activity, TopOnInterstitialNativeActivity.class);
         intent.putExtra("InterNativeAdUnitId", adUnitId);
         intent.putExtra("InterNativeAdPosName", placementName);
         intent.putExtra("InterNativeAdHasSkip", isSkip);

         Logger.AppUtils2.logDebug("[TopOnInterstitialNativeAD]Show InterNativeAd: hasSkip=" + isSkip);

         activity.startActivity(intent);
      }

      public void close() {
         closeInternal(null);
      }

      private void closeInternal(ATAdInfo extra_entity) {
         // Makes closing idempotent: a second close, whether from the dislike button or from
         // CloseAD, only logs.
         if(closed) {
            Logger.AppUtils2.logWithTopActivity("onInterstitialNativeADClosed:" + adUnitId + " is Already Closed!");
            return;
         }
         closed = true;
         showing = false;
         // Without an entity, this falls back to the info stored by the last impression or click,
         // or to the loaded ad's info when neither has happened yet.
         ATAdInfo adInfo = extra_entity != null ? extra_entity : this.adInfo;
         if (adInfo == null && nativeAd != null) {
            adInfo = nativeAd.getAdInfo();
         }

         Logger.AppUtils2.logWithTopActivity("onInterstitialNativeClose:" + adUnitId);


         // Closes the display activity only if an instance currently exists.
         if(TopOnInterstitialNativeActivity.getInstance()!=null) {
            TopOnInterstitialNativeActivity.getInstance().closeActivity();
         }
         // adInfo was resolved above, before this call destroys and clears nativeAd.
         releaseAd();

         boolean shouldShow = shouldShowAd(adInfo.getNetworkFirmId());
         for(IAdListener listener : (List<IAdListener>)this.listeners) {
            // The third argument is always false here.
            listener.OnAdClose(adUnitId,AdInfoConverter.convert(adInfo,shouldShow),false);
         }
      }

      /**
       * Also sets closed, so after a load failure any close only logs until showAd resets the
       * flag.
       */
      private void releaseAd() {
         loading = false;
         closed = true;
         showing = false;
         if(nativeAd!=null) {
            nativeAd.destory();
            nativeAd = null;
         }
      }

      private ATNativeEventListener eventListener = new ATNativeEventListener() {
         /**
          * 广告展示
          *
          * @param view
          * @param entity 广告详情
          */
         @Override
         public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
            // Stored so a later close that has no entity can still report this ad.
            adInfo = entity;
            // The impression is reported to Tenjin before listeners are told.
            TenjinSDK.reportAdImpression(entity);

            boolean isSkip = shouldShowAd(entity.getNetworkFirmId());
            if(TopOnInterstitialNativeActivity.getInstance()!=null) {
               // Starts the skip countdown only if the display activity exists.
               TopOnInterstitialNativeActivity.getInstance().startSkipCountdown();
            }

            com.ironsource.adapters.ironsource.LogText.logWithId(new StringBuilder("onInterstitialNativeShow:"), adUnitId);
            for(IAdListener listener : (List<IAdListener>)listeners) {
               listener.OnAdImpression(adUnitId,AdInfoConverter.convert(entity,isSkip));
            }

         }

         /**
          * 广告点击
          *
          * @param view
          * @param entity 广告详情
          */
         @Override
         public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
            adInfo = entity;
            boolean isSkip = shouldShowAd(entity.getNetworkFirmId());
            com.ironsource.adapters.ironsource.LogText.logWithId(new StringBuilder("onInterstitialNativeClicked:"), adUnitId);
            for(IAdListener listener : (List<IAdListener>)listeners) {
               listener.OnAdClick(adUnitId, AdInfoConverter.convert(entity,isSkip));
            }

         }

         /**
          * 广告视频开始
          *
          * @param view
          */
         @Override
         public void onAdVideoStart(ATNativeAdView view) {
            Logger.AppUtils2.log("onAdVideoStart");
         }

         /**
          * 广告视频结束
          *
          * @param view
          */
         @Override
         public void onAdVideoEnd(ATNativeAdView view) {
            Logger.AppUtils2.log("onAdVideoEnd");
         }

         /**
          * 广告视频播放进度
          *
          * @param view
          * @param progess
          */
         @Override
         public void onAdVideoProgress(ATNativeAdView view, int progess) {
            Logger.AppUtils2.log("onAdVideoProgress:" + progess);
         }
      };

      private void notifyFailed(String error) {
         Logger.AppUtils2.logWithTopActivity("onInterstitialNativeFailed:" + adUnitId + ",msg:" + error);

         // Listeners hear the failure before releaseAd clears nativeAd, after which IsAdLoaded
         // returns false.
         loading = false;
         for(IAdListener listener : (List<IAdListener>)listeners) {
            listener.OnAdFail(adUnitId,error);
         }
         releaseAd();
      }


   }
}
