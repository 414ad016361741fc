/*
 * Keeps one NativeAdHolder per placement in AdStates, keyed by type joined with id, and answers
 * the loading, loaded and showing queries from it. CloseAD, LoadAD and ShowAD do no ad work
 * themselves: each builds a task object and posts it to the UI thread with
 * ThreadUtils.runOnUiThread. LoadAD and ShowAD first call the RenroNix readiness check.
 */
package ads.anythink;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.emoji2.text.hct00i0000Ii_2;

import app.renronix.RenroNix;
import util.LogHelper;

import com.applovin.impl.AdLoadTask;
import com.applovin.impl.mediation.TopOnMrecLoadTask;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.HashMap;

import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;

public final class AdManager implements iAdModel {
   public static final AdManager INSTANCE = new AdManager();
   /**
    * Raw map from the joined key to NativeAdHolder; type "A" with id "7" is stored under "A7".
    */
   public HashMap AdStates = new HashMap();

   @Override
   public final void CloseAD(String type, String id) {
      hct00i0000Ii_2 closeTask = new hct00i0000Ii_2(this, 22, type, id);
      boolean initialized = RenroNix.initialized;
      ThreadUtils.runOnUiThread(closeTask);
   }

   /**
    * Returns null when nothing is stored under type + id, so each query below reports false for an
    * unknown placement.
    */
   public final NativeAdHolder findAdState(String type, String id) {
      NativeAdHolder rval = null;
      if (this.AdStates.containsKey(type + id)) {
         rval = (NativeAdHolder)this.AdStates.get(type + id);
      }

      return rval;
   }

   @Override
   public final boolean IsADLoading(String type, String id) {
      NativeAdHolder adState = this.findAdState(type, id);
      // The holder's isShowing flag is what counts as loading here.
      return adState != null && adState.isShowing;
   }

   @Override
   public final boolean IsAdLoaded(String type, String id) {
      NativeAdHolder adState = this.findAdState(type, id);
      // Loaded needs both a native ad object and the holder marked as bound.
      return adState != null && adState.nativeAd != null && adState.isBound;
   }

   @Override
   public final boolean IsAdShowing(String type, String id) {
      NativeAdHolder adState = this.findAdState(type, id);
      boolean showing = true;
      // 0 is View.VISIBLE, so an INVISIBLE or GONE view, a missing view or a missing holder all
      // report not showing.
      if (adState == null || adState.adView == null || adState.adView.getVisibility() != 0) {
         showing = false;
      }

      return showing;
   }

   @Override
   public final void LoadAD(Activity activity, String type, String id, String extra, ViewGroup container, IAdListener listener) {
      // A failed readiness check is only logged, and the request still goes ahead.
      if (!RenroNix.initAds()) {
         LogHelper.log("RequireMrec: ");
      }

      // A request for a placement that is already loading is rejected through the listener, if one
      // is given, and no task is posted.
      if (this.IsADLoading(type, id)) {
         if (listener != null) {
            listener.OnAdFail(type, "ad is loading");
         }

      } else {
         TopOnMrecLoadTask loadTask = new TopOnMrecLoadTask(this, extra, type, id, activity, listener, container, 4);
         ThreadUtils.runOnUiThread(loadTask);
      }
   }

   @Override
   public final void ShowAD(Activity activity, String scene, String adUnitId, ViewGroup target) {
      if (!RenroNix.initAds()) {
         LogHelper.log("RequireMrec: ");
      }

      // When the ad is not loaded nothing is posted and no callback fires.
      if (this.IsAdLoaded(scene, adUnitId)) {
         AdLoadTask showTask = new AdLoadTask(this, scene, adUnitId, activity, target, 10);
         ThreadUtils.runOnUiThread(showTask);
      }

   }
}
