/*
 * Receives ad SDK callbacks for one group of ad keys, ignores keys outside the group, updates
 * daily counters and forwards each event to an AdGroupManager under the group id. Successful loads
 * are kept per key in loadedInfos. getWinningInfo serialises their price info, asks PriceSelector
 * for the winning unit id and maps it back to a report, and isLoaded and Show both start from that
 * winner. loadedFlags records which keys have finished loading, whether they succeeded or failed,
 * so that a failure is reported only once every recorded key has finished. The loadNotified and
 * failNotified flags keep repeat load and failure reports from reaching the listener.
 */
package app.ad.group;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

import app.util.LogHelper;
import pricing.PriceSelector;
import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.ad.IAdListener;
import ads.sdk.tp.helper.TpSDKDataMgr;
import t.sdk.tp.logic.loader.IAdLoader;
import t.sdk.tp.logic.model.AdGroupInfo;
import t.sdk.tp.logic.model.AdKeyInfo;
import t.sdk.tp.logic.model.FusingInfo;
import t.sdk.tp.logic.model.TpAdType;

public final class AdGroup extends FusingAdGroupBase implements IAdListener {
   public ArrayList reportList;
   /**
    * Receives every forwarded callback, always tagged with adGroupInfo.id instead of the SDK key.
    */
   public AdGroupManager listener;
   /**
    * Show matches these keys by substring against the winning report's adUnitId.
    */
   public HashMap loaders;
   /**
    * Keyed by the full AdKeyInfo.key that matched, not by the key the callback passed in; true
    * means finished, including by failure.
    */
   public HashMap loadedFlags;
   /**
    * Holds reports from OnAdLoad; an entry is removed when its ad closes, so a shown ad can no
    * longer win.
    */
   public HashMap loadedInfos;
   public String placement;
   public String adGroupType;
   public AdGroupInfo adGroupInfo;
   /**
    * Cancelled and cleared by the first successful load or by any failure of a key in this group.
    */
   public Timer timeoutTimer;
   public boolean loadNotified;
   public boolean failNotified;
   public int retryCount;

   @Override
   public final void OnAdClick(String key, ThirdAdReportInfo report) {
      if (this.matchesKey(key)) {
         // The daily click total written here is read back by getClickCount, so shouldFuse sees
         // the new click on its next check.
         TpSDKDataMgr.SetOneDayData("KEY_CLICK_CNT_" + this.groupName, this.getClickCount() + 1);
         this.logCall("OnAdClick", key, report, null);
         this.listener.OnAdClick(this.adGroupInfo.id, report);
      }
   }

   @Override
   public final void OnAdClose(String key, ThirdAdReportInfo report, boolean soshow) {
      if (this.matchesKey(key)) {
         // Removing the report keeps getWinningInfo and isLoaded from picking an ad that has
         // already been shown; lastShowTime then drives the show-interval ban in shouldFuse.
         if (this.loadedInfos.containsKey(key)) {
            this.loadedInfos.remove(key);
         }

         this.lastShowTime = System.currentTimeMillis();
         this.logCall("OnAdClose", key, report, null);
         this.listener.OnAdClose(this.adGroupInfo.id, report, soshow);
      }
   }

   @Override
   public final void OnAdFail(String key, String error) {
      if (this.matchesKey(key)) {
         this.logCall("OnAdFail", key, null, error);
         // The failed key counts as finished; if another recorded key's flag is still false, the
         // failure is only logged and not forwarded.
         this.markLoaded(key, true);

         if (this.allLoaded() && !this.failNotified) {
            this.listener.OnAdFail(this.adGroupInfo.id, error);
            this.failNotified = true;
         }

         if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
         }
      }

   }

   @Override
   public final void OnAdGroupLoadStart(String key) {
      if (this.matchesKey(key)) {
         this.logCall("OnAdGroupLoadStart", key, null, null);
         this.listener.OnAdGroupLoadStart(this.adGroupInfo.id);
      }
   }

   @Override
   public final void OnAdImpression(String key, ThirdAdReportInfo report) {
      if (this.matchesKey(key)) {
         // An impression adds the report's cpm to the daily price total (1.5 plus cpm 0.2 stores
         // 1.7) and 1 to the daily cap count, and bumps the per-type show count that shouldFuse
         // reads by showCountKey.
         TpSDKDataMgr.SetOneDayData("KEY_PRICE_CNT_" + this.groupName, this.getPriceCount() + report.cpm);
         TpSDKDataMgr.SetOneDayData("KEY_CAP_CNT_" + this.groupName, this.getCapCount() + 1);
         TpSDKDataMgr.AddAdShowCnt(this.getAdTypeForKey(key).name());
         this.logCall("OnAdImpression", key, report, null);
         this.listener.OnAdImpression(this.adGroupInfo.id, report);
      }
   }

   @Override
   public final void OnAdImpressionFaild(String key, ThirdAdReportInfo report, String error) {
      if (this.matchesKey(key)) {
         this.logCall("OnAdImpressionFaild", key, report, error);
         this.listener.OnAdImpressionFaild(this.adGroupInfo.id, report, error);
      }
   }

   @Override
   public final void OnAdLoad(String key, ThirdAdReportInfo info) {
      if (this.matchesKey(key)) {
         // The report is stored before the listener is told, so a winner lookup made from inside
         // that callback already sees it.
         this.loadedInfos.put(key, info);
         this.logCall("OnAdLoad", key, info, null);

         if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
         }

         if (!this.loadNotified) {
            this.listener.OnAdLoad(this.adGroupInfo.id, info);
            this.loadNotified = true;
         }

      }
   }

   @Override
   public final void OnReward(String key, ThirdAdReportInfo report) {
      if (this.matchesKey(key)) {
         this.logCall("OnReward", key, report, null);
         this.listener.OnReward(this.adGroupInfo.id, report);
      }
   }

   public final void logCall(String action, String key, ThirdAdReportInfo report, String error) {
      // Report fields are appended only when a report is given, and the error line only when the
      // error is neither null nor empty.
      StringBuilder log = new StringBuilder("AdGroup[" + placement + "][" + adGroupType + "][" + adGroupInfo.id + "]: " + action + " called with: \ntype = [" + getAdTypeForKey(key) + "] \nkey = [" + key + "] ");

      if (report != null) {
         log.append("\nmediation = [").append(report.mediation)
                 .append("]\nnetworkName = [").append(report.networkName)
                 .append("]\nnetwork_firm_id = [").append(report.network_firm_id)
                 .append("]\nnetworkplacement = [").append(report.networkplacement)
                 .append("]\ncpm = [").append(LogHelper.formatFloat(report.cpm)).append("]");
      }

      if (LogHelper.isNullOrEmpty(error)) {
         LogHelper.log(log.toString());
      } else {
         LogHelper.log(log + "\nerror = [" + error + "]");
      }

   }

   /**
    * Returns the type of the first AdKeyInfo whose key contains the given key as a substring, so
    * "abc" matches a stored "x_abc"; NONE when nothing matches.
    */
   public final TpAdType getAdTypeForKey(String key) {
      Iterator iterator = this.adGroupInfo.adInfos.iterator();

      AdKeyInfo info;
      do {
         if (!iterator.hasNext()) {
            return TpAdType.NONE;
         }

         info = (AdKeyInfo)iterator.next();
      } while(!info.key.contains(key));

      return info.type;
   }

   /**
    * Uses the same substring test as getAdTypeForKey; every callback above uses it to drop events
    * from other groups.
    */
   public final boolean matchesKey(String key) {
      Iterator iterator = this.adGroupInfo.adInfos.iterator();

      AdKeyInfo info;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         info = (AdKeyInfo)iterator.next();
      } while(!info.key.contains(key));

      return true;
   }

   /**
    * Stores the flag under the stored key that matched, so several callback spellings of one key
    * share a single flag.
    */
   public final void markLoaded(String key, boolean loaded) {
      Iterator<AdKeyInfo> iterator = this.adGroupInfo.adInfos.iterator();

      String matchedKey;
      while(true) {
         if (iterator.hasNext()) {
            AdKeyInfo info = iterator.next();
            if (!info.key.contains(key)) {
               continue;
            }

            matchedKey = info.key;
            break;
         }

         matchedKey = "";
         break;
      }

      this.loadedFlags.put(matchedKey, loaded);
   }

   /**
    * Collects the priceInfo of every loaded report, serialises the list to JSON and lets
    * PriceSelector choose a unit id.
    */
   public final ThirdAdReportInfo getWinningInfo() {
      ArrayList<Object> infos = new ArrayList<>();
      HashMap loadedInfos = this.loadedInfos;
      Iterator iterator = loadedInfos.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, ThirdAdReportInfo> entry = (Map.Entry)iterator.next();
         infos.add(entry.getValue().priceInfo);
      }

      // The returned string is compared with each report's adUnitId; null results when no report
      // matches, including when nothing is loaded.
      String digest = PriceSelector.selectWinningKey(GsonUtils.toJson(infos));
      iterator = loadedInfos.entrySet().iterator();

      while(true) {
         Map.Entry<String, ThirdAdReportInfo> entry;
         do {
            if (!iterator.hasNext()) {
               return null;
            }
            entry = (Map.Entry)iterator.next();
         } while(!((ThirdAdReportInfo)entry.getValue()).adUnitId.equals(digest));

         return (ThirdAdReportInfo)entry.getValue();
      }
   }

   /**
    * True when no flag is false, which also holds for an empty map.
    */
   public final boolean allLoaded() {
      Collection<Boolean> values = this.loadedFlags.values();
      Iterator<Boolean> iterator = values.iterator();

      while(iterator.hasNext()) {
         boolean loaded = (Boolean)iterator.next();
         if (!loaded) {
            return false;
         }
      }

      return true;
   }

   /**
    * True only when at least one loader reports loaded and a winner exists; the loaded loader need
    * not be the winner's.
    */
   public final boolean isLoaded() {
      ThirdAdReportInfo winner = this.getWinningInfo();
      Collection loaderCol = this.loaders.values();
      Iterator<IAdLoader> iterator = loaderCol.iterator();

      IAdLoader loader;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         loader = (IAdLoader)iterator.next();
      } while(!loader.isLoaded());

      return winner != null;
   }

   /**
    * Shows through the first loader that is loaded and whose key contains the winner's adUnitId,
    * then stops; without a winner or such a loader nothing happens.
    */
   public final void Show(Activity activity, ViewGroup vg) {
      ThirdAdReportInfo winner = this.getWinningInfo();
      if (winner != null) {
         Iterator<Map.Entry<String, IAdLoader>> iterator = this.loaders.entrySet().iterator();

         while(true) {
            Map.Entry entry;
            String key;
            IAdLoader loader;
            do {
               do {
                  if (!iterator.hasNext()) {
                     return;
                  }

                  entry = (Map.Entry)iterator.next();
                  key = (String)entry.getKey();
                  loader = (IAdLoader)entry.getValue();
               } while(!loader.isLoaded());
            } while(!key.contains(winner.adUnitId));

            this.logCall("Call Show", winner.adUnitId, winner, null);
            loader.Show(activity, vg);
            break;
         }
      }

   }

   public AdGroup(FusingInfo info, String key, String unit) {
      // The base constructor takes (info, showCountKey, groupName), so key becomes the show-count
      // key and unit becomes groupName.
      super(info, key, unit);
   }
}
