/*
 * Relays Google Mobile Ads full-screen events for interstitial, rewarded and app open ads to each
 * IAdListener kept by the owning holder. For each event it reads the ad's ResponseInfo, builds a
 * ThirdAdReportInfo through admobReportInfo, logs, then loops over the holder's listeners.
 * Dismissal clears the holder's cached ad and busy flags so the manager can load again. The
 * rewarded and app open paths use a closed flag so that only the first close per show is
 * processed. Rewarded impressions are reported when content is shown, while the other two kinds
 * report from onAdImpression.
 */
package ad.reward;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Iterator;

import app.timing.TimestampHolder;
import app.util.LogHelper;
import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.logic.model.TpAdType;

/**
 * Single content callback shared by three ad holders. The kind value decides how owner is cast, so
 * owner must be an InterstitialAdHolder for 0, a RewardAdHolder for 1 and a SplashAdHolder
 * otherwise, or the callbacks throw ClassCastException.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    // 0 = interstitial, 1 = rewarded, anything else = app open
    public final int kind;
    /**
     * The holder this callback serves; every event reads and writes it, so the state changes made
     * here are what the loading and showing code later sees.
     */
    public final Object owner;
    private final void clearState(){}
    public FullScreenAdCallback (Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onAdClicked() {
    switch (kind) {
    case 0:
      super.onAdClicked();
      InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) owner;
      // ResponseInfo is read from the cached interstitialAd, so a click is expected only while the
      // ad is still held.
      ResponseInfo interstitialResponse = interstitialAdHolder.interstitialAd.getResponseInfo();
      com.ironsource.adapters.ironsource.LogText.logWithId(new StringBuilder("onInterstitialClicked:"), interstitialAdHolder.placementId);
      Iterator interstitialIterator = interstitialAdHolder.listeners.iterator();
      while (interstitialIterator.hasNext()) {
        IAdListener listener = (IAdListener) interstitialIterator.next();
        String placementId = interstitialAdHolder.placementId;
        // A new report object is built for each listener rather than shared.
        listener.OnAdClick(placementId,
            com.facebook.imageutils.hct000i00000I_2.admobReportInfo(
                placementId, interstitialResponse, TpAdType.Interstitial,
                interstitialAdHolder.adReporter));
      }
      break;
    case 1:
      // This branch does not call super, unlike the other two kinds.
      RewardAdHolder rewardedAdHolder = (RewardAdHolder) owner;
      ResponseInfo rewardedResponse = rewardedAdHolder.rewardedAd.getResponseInfo();
      com.ironsource.adapters.ironsource.LogText.logWithId(new StringBuilder("onRewardedVideoClicked:"), rewardedAdHolder.key);
      Iterator rewardedIterator = rewardedAdHolder.listeners.iterator();
      while (rewardedIterator.hasNext()) {
        IAdListener listener = (IAdListener) rewardedIterator.next();
        String adKey = rewardedAdHolder.key;

        TpAdType rewardType = TpAdType.Reward;
        TimestampHolder timestampHolder = rewardedAdHolder.timestamp;
        // The rewarded report also carries its timestamp holder and the custom data value stored
        // in model.customDataMap under this holder's adUnitId.
        String unitValue = (String) rewardedAdHolder.model.customDataMap.get(rewardedAdHolder.adUnitId);
        listener.OnAdClick(adKey, com.facebook.imageutils.hct000i00000I_2.admobReportInfo(
            adKey, rewardedResponse, rewardType, timestampHolder, unitValue, true));
      }
      break;
    default:
      super.onAdClicked();
      StringBuilder stringBuilder = new StringBuilder("onSplashADClicked:");
      SplashAdHolder splashAdHolder = (SplashAdHolder)owner;
      com.ironsource.adapters.ironsource.LogText.logWithId(stringBuilder, splashAdHolder.placementId);
      Iterator iterator = splashAdHolder.listeners.iterator();
      while (iterator.hasNext()) {
        IAdListener listener = (IAdListener) iterator.next();
        String placementId = splashAdHolder.placementId;
        // App open reports use the holder's extras in place of a reporter or timestamp.
        listener.OnAdClick(placementId,
            com.facebook.imageutils.hct000i00000I_2.admobReportInfo(
                placementId, splashAdHolder.appOpenAd.getResponseInfo(), TpAdType.AppOpen,
                splashAdHolder.extras));
      }
      break;
    }
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    switch (kind) {
      case 0:
        super.onAdDismissedFullScreenContent();
        InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) owner;
        // The response is captured before interstitialAd is nulled below; swapping the order would
        // dereference null.
        ResponseInfo interstitialResponse = interstitialAdHolder.interstitialAd.getResponseInfo();
        com.ironsource.adapters.ironsource.LogText.logWithId(new StringBuilder("onInterstitialDismissed:"), interstitialAdHolder.placementId);
        // Clearing both flags and the ad makes IsAdLoaded false, and lets the next LoadAD pass its
        // busy check and request a fresh interstitial.
        interstitialAdHolder.showing = false;
        interstitialAdHolder.loading = false;
        interstitialAdHolder.interstitialAd = null;
        Iterator interstitialIterator = interstitialAdHolder.listeners.iterator();
        while (interstitialIterator.hasNext()) {
          IAdListener listener = (IAdListener) interstitialIterator.next();
          String placementId = interstitialAdHolder.placementId;
          // Interstitial closes are reported with true as the third argument.
          listener.OnAdClose(placementId,
              com.facebook.imageutils.hct000i00000I_2.admobReportInfo(placementId,
                  interstitialResponse, TpAdType.Interstitial, interstitialAdHolder.adReporter),
              true);
        }
        break;
      case 1:
        RewardAdHolder rewardedAdHolder = (RewardAdHolder) owner;
        // A close that arrives once the holder is already closed, for example after a show
        // failure, is logged and dropped before any response is read.
        if (rewardedAdHolder.closed) {
          LogHelper.logWithTopActivity("onRewardedVideoClosed:" + rewardedAdHolder.key + " is Already Closed!");
          break;
        }
        ResponseInfo rewardedResponse = rewardedAdHolder.rewardedAd.getResponseInfo();

        String adKey = rewardedAdHolder.key;

        TpAdType rewardType = TpAdType.Reward;
        TimestampHolder timestampHolder = rewardedAdHolder.timestamp;
        String unitValue = (String) rewardedAdHolder.model.customDataMap.get(rewardedAdHolder.adUnitId);
        ThirdAdReportInfo adReportInfo =
            com.facebook.imageutils.hct000i00000I_2.admobReportInfo(adKey, rewardedResponse,
                rewardType, timestampHolder, unitValue, true);

        // closed is set before listeners run, so the close is reported once per show;
        // onAdShowedFullScreenContent clears it again for the next one.
        if (rewardedAdHolder.closed) {
          LogHelper.logWithTopActivity("onRewardedVideoClosed:" + rewardedAdHolder.key + " is Already Closed!");
        } else {
          rewardedAdHolder.closed = true;
          LogHelper.logWithTopActivity("onRewardedVideoClosed:" + rewardedAdHolder.key + " isRewarded:" + rewardedAdHolder.rewarded);
          rewardedAdHolder.loading = false;
          rewardedAdHolder.showing = false;
          // The ad and timestamp are dropped only after the report has been built from them above.
          rewardedAdHolder.rewardedAd = null;
          rewardedAdHolder.timestamp = null;
          Iterator rewardedIterator = rewardedAdHolder.listeners.iterator();
          while (rewardedIterator.hasNext()) {
            IAdListener listener = (IAdListener) rewardedIterator.next();
            // Listeners get the rewarded flag as it stands at close; it is reset to false when
            // each show starts.
            listener.OnAdClose(rewardedAdHolder.key, adReportInfo, rewardedAdHolder.rewarded);
          }
        }
        break;
      default:
        super.onAdDismissedFullScreenContent();
        SplashAdHolder splashAdHolder = (SplashAdHolder) owner;
        // The app open path follows the same close-once rule; onAdImpression clears closed for the
        // next display.
        if (splashAdHolder.closed)
        {
          LogHelper.logWithTopActivity("onSplashADClosed:" + splashAdHolder.placementId + " is Already Closed!");
        }
        else
        {
          splashAdHolder.closed = true;
          LogHelper.logWithTopActivity("onSplashADClosed:" + splashAdHolder.placementId + " isRewarded:true");
          ThirdAdReportInfo splashReportInfo =
              com.facebook.imageutils.hct000i00000I_2.admobReportInfo(splashAdHolder.placementId,
                      splashAdHolder.appOpenAd.getResponseInfo(),
                      TpAdType.AppOpen, splashAdHolder.extras);
          // Nulling appOpenAd after building the report means the next load task requests a new ad
          // instead of replaying this one.
          splashAdHolder.appOpenAd = null;
          splashAdHolder.loading = false;
          // Both loading and loadingFlag are cleared so the holder reads as idle.
          splashAdHolder.loadingFlag = false;

          Iterator splashIterator = splashAdHolder.listeners.iterator();
          while (splashIterator.hasNext()) {
            IAdListener listener = (IAdListener) splashIterator.next();
            listener.OnAdClose(splashAdHolder.placementId, splashReportInfo, true);
          }
        }
        break;
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    switch (kind) {
      case 0:
        // Unlike the other two kinds, an interstitial show failure leaves interstitialAd and the
        // holder's flags unchanged.
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) owner;
        LogHelper.logWithTopActivity(
            "onInterstitialAdVideoError：:" + interstitialAdHolder.placementId + "msg:"
                + adError);
        ResponseInfo interstitialResponse = interstitialAdHolder.interstitialAd.getResponseInfo();
        Iterator interstitialIterator = interstitialAdHolder.listeners.iterator();
        while (interstitialIterator.hasNext()) {
          IAdListener listener = (IAdListener) interstitialIterator.next();
          String placementId = interstitialAdHolder.placementId;
          // Interstitial failures pass adError.toString(), whereas the rewarded and app open
          // branches pass only getMessage().
          listener.OnAdImpressionFaild(placementId,
              com.facebook.imageutils.hct000i00000I_2.admobReportInfo(placementId, interstitialResponse, TpAdType.Interstitial, interstitialAdHolder.adReporter),
              adError.toString());
        }
        break;
      case 1:
        RewardAdHolder rewardedAdHolder = (RewardAdHolder) owner;
        // The response is read before the flags change, so rewardedAd must still be set when a
        // show fails.
        ResponseInfo rewardedResponse = rewardedAdHolder.rewardedAd.getResponseInfo();

        // Marking closed makes any later dismiss for this show a no-op, and rewarded is forced to
        // false; rewardedAd itself stays cached.
        rewardedAdHolder.closed = true;
        rewardedAdHolder.rewarded = false;
        rewardedAdHolder.loading = false;
        rewardedAdHolder.showing = false;

        Iterator rewardedIterator = rewardedAdHolder.listeners.iterator();
        while (rewardedIterator.hasNext()) {
          IAdListener listener = (IAdListener) rewardedIterator.next();
          String adKey = rewardedAdHolder.key;
          TpAdType rewardType = TpAdType.Reward;
          TimestampHolder timestampHolder = rewardedAdHolder.timestamp;
          String unitValue = (String) rewardedAdHolder.model.customDataMap.get(rewardedAdHolder.adUnitId);
          listener.OnAdImpressionFaild(adKey, com.facebook.imageutils.hct000i00000I_2.admobReportInfo(adKey, rewardedResponse, rewardType, timestampHolder, unitValue, true), adError.getMessage());
        }
        LogHelper.logWithTopActivity("onRewardedVideoPlaybackError:" + rewardedAdHolder.key + ",error:" + adError.getMessage());
        break;
      default:
        // An app open show failure is reported to every listener, and the holder is reset so the
        // failed ad is not shown again.
        super.onAdFailedToShowFullScreenContent(adError);
        SplashAdHolder splashAdHolder = (SplashAdHolder) owner;
        LogHelper.logWithTopActivity("onSplashADShowError:" + splashAdHolder.placementId + ",error:" + adError.getMessage());
        // The report is built while appOpenAd is still set, since it is nulled on the next line.
        ThirdAdReportInfo splashReportInfo =
            com.facebook.imageutils.hct000i00000I_2.admobReportInfo(splashAdHolder.placementId,
                    splashAdHolder.appOpenAd.getResponseInfo(),
                    TpAdType.AppOpen, splashAdHolder.extras);
        splashAdHolder.appOpenAd = null;
        splashAdHolder.loading = false;
        splashAdHolder.loadingFlag = false;
        Iterator splashIterator = splashAdHolder.listeners.iterator();
        while (splashIterator.hasNext()) {
          IAdListener listener = (IAdListener) splashIterator.next();
          listener.OnAdImpressionFaild(splashAdHolder.placementId, splashReportInfo, adError.getMessage());
        }
        break;
    }
  }

  @Override
  public final void onAdImpression() {
    switch (kind) {
      case 0:
        super.onAdImpression();
        InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) owner;
        ResponseInfo interstitialResponse = interstitialAdHolder.interstitialAd.getResponseInfo();
        // One report is built and shared by every listener for this impression.
        ThirdAdReportInfo adReportInfo =
            com.facebook.imageutils.hct000i00000I_2.admobReportInfo(
                interstitialAdHolder.placementId, interstitialResponse, TpAdType.Interstitial,
                interstitialAdHolder.adReporter);
        LogHelper.logWithTopActivity(
            "onInterstitialShown:" + interstitialAdHolder.placementId + "\n"
                + "AdInfo:" + adReportInfo);
        Iterator interstitialIterator = interstitialAdHolder.listeners.iterator();
        while (interstitialIterator.hasNext()) {
          IAdListener listener = (IAdListener) interstitialIterator.next();
          listener.OnAdImpression(interstitialAdHolder.placementId, adReportInfo);
        }
        break;
      case 1:
        // rewarded impressions are reported from onAdShowedFullScreenContent
        break;
      default:
        super.onAdImpression();
        SplashAdHolder splashAdHolder = (SplashAdHolder)owner;
        // Reopening closed here lets the dismiss handler process the close of this display.
        splashAdHolder.closed = false;
        ResponseInfo responseInfo = splashAdHolder.appOpenAd.getResponseInfo();
        ThirdAdReportInfo splashReportInfo =
            com.facebook.imageutils.hct000i00000I_2.admobReportInfo(splashAdHolder.placementId,
                    responseInfo, TpAdType.AppOpen, splashAdHolder.extras);
        LogHelper.logDebug("onSplashADAdPlayStart: " + splashReportInfo);
        LogHelper.logWithTopActivity("onSplashADStarted:" + splashAdHolder.placementId + "\n" + "AdInfo:" + splashReportInfo);
        Iterator splashIterator = splashAdHolder.listeners.iterator();
        while (splashIterator.hasNext()) {
          IAdListener listener = (IAdListener) splashIterator.next();
          listener.OnAdImpression(splashAdHolder.placementId, splashReportInfo);
        }
        break;
    }
  }

  @Override
  public void onAdShowedFullScreenContent() {
    switch (kind) {
      case 1:
        RewardAdHolder rewardedAdHolder = (RewardAdHolder) owner;
        ResponseInfo rewardedResponse = rewardedAdHolder.rewardedAd.getResponseInfo();

        // Showing marks the rewarded holder open so that its later dismiss is handled.
        rewardedAdHolder.closed = false;


        String adKey = rewardedAdHolder.key;
        TpAdType rewardType = TpAdType.Reward;
        TimestampHolder timestampHolder = rewardedAdHolder.timestamp;
        String unitValue = (String) rewardedAdHolder.model.customDataMap.get(rewardedAdHolder.adUnitId);
        ThirdAdReportInfo adReportInfo = com.facebook.imageutils.hct000i00000I_2.admobReportInfo(adKey, rewardedResponse, rewardType, timestampHolder, unitValue, true);
        LogHelper.logDebug("onRewardedVideoAdPlayStart: " + adReportInfo);
        LogHelper.logWithTopActivity("onRewardedVideoStarted:" + rewardedAdHolder.key + "\n" + "AdInfo:" + adReportInfo);
        // rewarded starts each show as false; the dismiss handler passes whatever value it holds
        // by then.
        rewardedAdHolder.rewarded = false;
        Iterator rewardedIterator = rewardedAdHolder.listeners.iterator();
        while (rewardedIterator.hasNext()) {
          IAdListener listener = (IAdListener) rewardedIterator.next();
          listener.OnAdImpression(rewardedAdHolder.key, adReportInfo);
        }
        break;
      // Interstitial and app open ads do nothing extra here; their impressions are reported from
      // onAdImpression.
      default:
        super.onAdShowedFullScreenContent();
    }
  }
}
