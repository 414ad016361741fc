/*
 * Turns a RemoteConfig into running ad SDKs. initLibs collects the libraries named by the config's
 * ad keys into enabledTypes, starts whichever of the Max, Admob and TopOn SDKs appear there, and
 * fills modelsByType with an iAdModel for each library and ad type. Ad models call initAds before
 * loading or showing. initAds reports the initialized flag, which initLibs does not set.
 */
package app.renronix;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ad.reward.AdInitListener;
import app.util.AppUtils2;
import t.sdk.api.RemoteConfig;

import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.ad.max.MaxMgr;
import t.sdk.tp.logic.model.AdGroupInfo;
import t.sdk.tp.logic.model.AdKeyInfo;
import t.sdk.tp.logic.model.ADConstant;
import t.sdk.tp.logic.model.AdLibType;
import t.sdk.tp.logic.model.TpAdType;

public abstract class RenroNix {
   /**
    * Libraries named by config keys, each added once; entries remain across initLibs calls.
    */
   public static final ArrayList enabledTypes = new ArrayList();
   public static boolean initialized;
   /**
    * Maps AdLibType to an inner map from TpAdType to iAdModel.
    */
   public static final HashMap modelsByType = new HashMap();
   public static boolean started = false;

   /**
    * Returns false until initialized is set. Once it is set, it checks which of Max, TopOn and
    * Admob are enabled, calls MaxMgr.hasInited when Max is, and returns true.
    */
   public static final boolean initAds() {
      if (initialized) {
         AdLibType type = AdLibType.Max;
         if (enabledTypes.contains(type)) {
            MaxMgr.hasInited();
         }

         type = AdLibType.TopOn;
         isTypeEnabled(type);
         type = AdLibType.Admob;
         isTypeEnabled(type);
         return true;
      } else {
         return false;
      }
   }

   public static final boolean isTypeEnabled(AdLibType type) {
      return enabledTypes.contains(type);
   }

   /**
    * Null models are skipped, so no entry is made for them. The inner map is created on first use,
    * and a second registration for the same pair replaces the first.
    */
   public static final void registerModel(AdLibType adLibType, TpAdType adType, iAdModel model) {
      if (model != null) {
         if (!modelsByType.containsKey(adLibType)) {
            modelsByType.put(adLibType, new HashMap());
         }

         ((Map)modelsByType.get(adLibType)).put(adType, model);
      }
   }

   /**
    * Starts each library that the config's ad keys name and registers its model for every ad
    * type it serves.
    */
   public static final void initLibs(Context context, RemoteConfig config) {
      if (config == null || config.Placements == null) {
         return;
      }
      // The whole enabled set is built before any SDK starts, because each init block below tests
      // it.
      for (Map<String, ArrayList<AdGroupInfo>> managers : config.Placements.values()) {
         for (ArrayList<AdGroupInfo> groups : managers.values()) {
            for (AdGroupInfo group : groups) {
               if (group.adInfos == null) {
                  continue;
               }
               for (AdKeyInfo info : group.adInfos) {
                  // A key without "@" counts as TopOn, while "X@y" passes "X" to parseAdLibType.
                  // Since split drops trailing empty strings, "y@" also has one part and counts as
                  // TopOn.
                  String[] parts = info.key.split("@");
                  AdLibType type = parts.length == 1 ? AdLibType.TopOn : ADConstant.parseAdLibType(parts[0]);
                  if (!enabledTypes.contains(type)) {
                     enabledTypes.add(type);
                  }
               }
            }
         }
      }
      if (isTypeEnabled(AdLibType.Max)) {
         MaxMgr.Init(config.MaxKey, 1.0F, AppUtils2.logEnable, context);
         // Every TpAdType is offered here, and registerModel keeps only the types for which
         // GetModel returns a model.
         for (TpAdType type : TpAdType.values()) {
            registerModel(AdLibType.Max, type, MaxMgr.GetModel(type));
         }
      }
      // Admob and TopOn register fixed models, five and four ad types respectively.
      if (isTypeEnabled(AdLibType.Admob)) {
         MobileAds.initialize(context, new AdInitListener());
         registerModel(AdLibType.Admob, TpAdType.Banner, ad.reward.AdManager.INSTANCE);
         registerModel(AdLibType.Admob, TpAdType.Interstitial, ad.reward.AdManager2.INSTANCE);
         registerModel(AdLibType.Admob, TpAdType.Reward, ad.reward.RewardAdModel.INSTANCE);
         registerModel(AdLibType.Admob, TpAdType.AppOpen, ad.reward.RewardAdUiModel.INSTANCE);
         registerModel(AdLibType.Admob, TpAdType.InterstitialNative, sdk.ad.admob.AdmobInterstitialNativeAd.getInstance());
      }
      if (isTypeEnabled(AdLibType.TopOn)) {
         ATSDK.init(context, config.TopOnAppId, config.TopOnAppKey);
         registerModel(AdLibType.TopOn, TpAdType.MREC, ads.anythink.AdManager.INSTANCE);
         registerModel(AdLibType.TopOn, TpAdType.Banner, ads.anythink.AnythinkBannerModel.INSTANCE);
         registerModel(AdLibType.TopOn, TpAdType.AppOpen, app.sdk.ad.topon.TopOnSplashModel.getInstance());
         registerModel(AdLibType.TopOn, TpAdType.InterstitialNative, app.sdk.ad.topon.TopOnInterstitialNativeManager.getInstance());
      }
   }
}
