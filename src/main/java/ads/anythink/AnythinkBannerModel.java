/*
 * Banner ad model, used through the single INSTANCE, that keeps one BannerHolder per caller key
 * and answers state queries from that holder's flags and banner view. Load and show requests pass
 * their checks here and then post task objects to the UI thread, and closing also posts its work
 * there.
 */
package ads.anythink;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.hct00i00i00I0_2;

import com.applovin.impl.AdShowTask;
import com.applovin.impl.AdLoadTask;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.HashMap;

import app.renronix.RenroNix;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;

public final class AnythinkBannerModel implements iAdModel {

  /**
   * Read as a map from key to BannerHolder by getHolder; nothing in this class puts entries in it.
   */
  public HashMap holders = new HashMap();

  public static final AnythinkBannerModel INSTANCE = new AnythinkBannerModel();

  @Override
  public void CloseAD(String key, String extra) {
    hct00i00i00I0_2 task = new hct00i00i00I0_2(25, this, key);
    boolean enabled = RenroNix.initialized;
    ThreadUtils.runOnUiThread(task);
  }

  @Override
  public boolean IsADLoading(String key, String extra) {
    // Answers from the holder's showing flag, so a key with no holder reads as not loading.
    BannerHolder holder = this.getHolder(key);
    return holder != null && holder.showing;
  }

  public boolean IsAdLoaded(String key, String extra) {
    BannerHolder holder = getHolder(key);
    return holder != null && holder.banner != null && holder.loaded;
  }

  public boolean IsAdShowing(String key, String extra) {
    BannerHolder holder = getHolder(key);
    return holder != null && holder.banner != null && holder.banner.getVisibility() == View.VISIBLE;
  }

  public void LoadAD(Activity activity, String key, String extra, String customDataJson, ViewGroup viewGroup, IAdListener listener) {
    // A false result from initAds is only logged, and the load still goes on.
    if (!RenroNix.initAds()) {
      LogHelper.logDebug("RequireInterstitial: ");
    }
    // A busy key is refused through the listener's OnAdFail and no task is posted; with a null
    // listener the request is dropped silently.
    if (IsADLoading(key, extra)) {
      if (listener != null) {
        listener.OnAdFail(key, "ad is loading");
      }
      return;
    }
    AdLoadTask task = new AdLoadTask(this, key, activity, listener, viewGroup, 9);
    ThreadUtils.runOnUiThread(task);
  }

  public void ShowAD(Activity activity, String key, String extra, ViewGroup viewGroup) {
    if (!RenroNix.initAds()) {
      LogHelper.logDebug("RequireInterstitial: ");
    }
    // Showing needs a holder with a banner and its loaded flag set; otherwise the call returns
    // with no callback.
    if (!IsAdLoaded(key, extra)) {
      return;
    }
    AdShowTask task = new AdShowTask(this, key, activity, viewGroup, 13);
    ThreadUtils.runOnUiThread(task);
  }

  public final BannerHolder getHolder(String key) {
    if (holders.containsKey(key)) {
      return (BannerHolder) holders.get(key);
    }
    return null;
  }
}
