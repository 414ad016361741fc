/*
 * Receives load and display callbacks for a native ad and relays them to every IAdListener in the
 * NativeAdHolder it was built with, using that holder's adKey. Click and impression store the
 * latest ad info on the holder, a failed load notifies listeners and then destroys the holder, and
 * a successful load keeps the fetched native ad on the holder before announcing it. The video
 * callbacks do nothing.
 */
package ads.anythink;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;

import java.util.Iterator;

import adinfo.AdInfoConverter;
import app.util.LogHelper;
import com.ironsource.adapters.ironsource.LogText;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.TenjinSDK;

public final class NativeAdListener implements ATNativeNetworkListener, ATNativeEventListener {

  public final NativeAdHolder holder;

  public NativeAdListener(NativeAdHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAdVideoStart(ATNativeAdView adView) {
  }

  @Override
  public void onAdVideoEnd(ATNativeAdView adView) {
  }

  @Override
  public void onAdVideoProgress(ATNativeAdView adView, int progress) {
  }

  /**
   * 广告被点击
   */
  @Override
  public void onAdClicked(ATNativeAdView adView, ATAdInfo adInfo) {
    NativeAdHolder holder = this.holder;
    // Kept on the holder so the dislike listener can fall back to it when its close callback has
    // no ad info.
    holder.adInfo = adInfo;
    LogText.logWithId(new StringBuilder("onMrecClicked:"), holder.adKey);
    Iterator iterator = this.holder.listeners.iterator();
    while (iterator.hasNext()) {
      ((IAdListener) iterator.next())
          .OnAdClick(this.holder.adKey,
              AdInfoConverter.convert(adInfo, true));
    }
  }

  /**
   * 广告被展示
   */
  @Override
  public void onAdImpressed(ATNativeAdView adView, ATAdInfo adInfo) {
    // Reported to TenjinSDK before the holder or listeners are touched.
    TenjinSDK.reportAdImpression(adInfo);
    NativeAdHolder holder = this.holder;
    holder.adInfo = adInfo;
    LogText.logWithId(new StringBuilder("onMrecShow:"), holder.adKey);
    Iterator iterator = this.holder.listeners.iterator();
    while (iterator.hasNext()) {
      ((IAdListener) iterator.next())
          .OnAdImpression(this.holder.adKey,
              AdInfoConverter.convert(adInfo, true));
    }
  }

  /**
   * 广告加载失败
   */
  @Override
  public void onNativeAdLoadFail(AdError adError) {
    String message = adError.getDesc();
    NativeAdHolder holder = this.holder;
    LogHelper.logWithTopActivity("onMrecFailed:" + holder.adKey + ",msg:" + message);
    holder.isShowing = false;
    Iterator iterator = holder.listeners.iterator();
    while (iterator.hasNext()) {
      ((IAdListener) iterator.next())
          .OnAdFail(this.holder.adKey, message);
    }
    // Destroyed only after every listener has been told, so OnAdFail runs while the holder is
    // still intact.
    NativeAdHolder.destroy(this.holder);
  }

  /**
   * 广告加载成功
   */
  @Override
  public void onNativeAdLoaded() {
    LogText.logWithId(new StringBuilder("onMrecLoaded:"), this.holder.adKey);
    NativeAdHolder holder = this.holder;
    holder.nativeAd = holder.atNative.getNativeAd();
    holder.isShowing = false;
    // A load event with no ad to fetch starts another request and tells no listener, so callers
    // hear nothing until a later load returns an ad or fails.
    if (holder.nativeAd == null) {
      LogHelper.logWithTopActivity("onMrecLoaded: NativeAd is null");
      this.holder.atNative.makeAdRequest();
      return;
    }
    holder.isBound = true;
    Iterator iterator = this.holder.listeners.iterator();
    while (iterator.hasNext()) {
      IAdListener listener = (IAdListener) iterator.next();
      // Null entries are skipped here, unlike in the other callbacks.
      if (listener != null) {
        listener.OnAdLoad(this.holder.adKey, AdInfoConverter.convert(this.holder.nativeAd.getAdInfo(), true));
      }
    }
  }
}
