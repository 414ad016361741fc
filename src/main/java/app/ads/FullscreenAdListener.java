/*
 * Relays AppLovin MAX full-screen ad events for two kinds of owner, chosen by mode: 0 treats owner
 * as an InterstitialAd2, and any other value treats it as an AppOpenAdHolder. Each callback casts
 * owner, updates its loading, loaded, shown, showing or pendingShow flags, logs the event, and
 * calls the matching IAdListener method on every entry of the owner's listeners. Interstitial
 * reports carry a tag name looked up in host.tagNames by adTag, while app-open reports pass an
 * empty tag. Display and hide share a guard flag per mode, so a repeated hide is logged and
 * ignored.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.facebook.imageutils.hct000i00000I_2;
import com.ironsource.adapters.ironsource.LogText;

import java.util.Iterator;

import util.LogHelper;
import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.ad.IAdListener;

public final class FullscreenAdListener implements MaxAdListener {

    /**
     * Either an InterstitialAd2 or an AppOpenAdHolder. If it does not match mode, the cast in each
     * callback throws ClassCastException.
     */
    public final Object owner;
    /**
     * Selects the owner type: 0 for interstitial, and every other value for app open.
     */
    public final int mode;

    public FullscreenAdListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // A click changes no state in either mode; it only logs and forwards OnAdClick.
        switch (mode) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                builder.append("onInterstitialAdPlayClicked:[" + ad.getNetworkName() + "] Price:" + ad.getRevenue());
                LogHelper.logDebug(builder.toString());
                InterstitialAd2 interstitialAd = (InterstitialAd2) this.owner;
                LogText.logWithId(new StringBuilder("onInterstitialClicked:"), interstitialAd.adUnitId);
                Iterator<IAdListener> iterator = interstitialAd.listeners.iterator();
                while (iterator.hasNext()) {
                    IAdListener listener = iterator.next();
                    // The tag name comes from host.tagNames keyed by adTag, the same lookup used
                    // on load, display and close.
                    listener.OnAdClick(interstitialAd.adUnitId, hct000i00000I_2.maxReportInfo((String) interstitialAd.host.tagNames.get(interstitialAd.adTag), ad));
                }
                break;
            }
            default: {
                AppOpenAdHolder holder = (AppOpenAdHolder) this.owner;
                LogText.logWithId(new StringBuilder("onSplashADClicked:"), holder.key);
                Iterator<IAdListener> listenerIterator = holder.listeners.iterator();
                while (listenerIterator.hasNext()) {
                    IAdListener listener = listenerIterator.next();
                    listener.OnAdClick(holder.key, hct000i00000I_2.maxReportInfo("", ad));
                }
            }
        }
    }

    private void onError(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (mode) {
            case 0:
                InterstitialAd2 interstitialAd2 = (InterstitialAd2) this.owner;
                // A failed display leaves the interstitial marked loaded and not shown. The
                // app-open mode releases its ad and reports the failure to listeners.
                interstitialAd2.loaded = true;
                interstitialAd2.loading = false;
                // With loaded true, a following onAdHidden takes its already-closed path and only
                // logs, so no OnAdClose follows a failed display.
                interstitialAd2.shown = false;
                Iterator<IAdListener> iterator = interstitialAd2.listeners.iterator();
                while (iterator.hasNext()) {
                    // Listeners get OnAdImpressionFaild with the SDK error message rather than
                    // OnAdFail, which keeps display failures apart from load failures.
                    iterator.next().OnAdImpressionFaild(interstitialAd2.adUnitId, hct000i00000I_2.maxReportInfo("", ad), error.getMessage());
                }
                LogHelper.logWithTopActivity("onInterstitialPlaybackError:" + interstitialAd2.adUnitId + ",error:" + error.getMessage());
                break;
            default: {
                AppOpenAdHolder holder = (AppOpenAdHolder) this.owner;
                // The failed app-open ad is destroyed and its field cleared, leaving appOpenAd
                // null, as it is after a normal close.
                MaxAppOpenAd failedAppOpenAd = holder.appOpenAd;
                if (failedAppOpenAd != null) {
                    failedAppOpenAd.destroy();
                    holder.appOpenAd = null;
                }
                holder.showing = false;
                holder.loading = false;
                Iterator<IAdListener> appOpenIterator = holder.listeners.iterator();
                while (appOpenIterator.hasNext()) {
                    appOpenIterator.next().OnAdImpressionFaild(holder.key, hct000i00000I_2.maxReportInfo("", ad), error.getMessage());
                }
                LogHelper.logWithTopActivity("onSplashADPlaybackError:" + holder.key + ",error:" + error.getMessage());
                break;
            }
        }
    }


    @Override
    public void onAdDisplayed(MaxAd ad) {
        switch (mode) {
            case 0: {
                InterstitialAd2 interstitialAd2 = (InterstitialAd2) this.owner;
                // Clearing loaded marks the interstitial as consumed and arms the onAdHidden
                // guard: hide only reports a close while loaded is false.
                interstitialAd2.loaded = false;
                String adTag = interstitialAd2.adTag;
                Iterator<IAdListener> iterator = interstitialAd2.listeners.iterator();
                // The report info is built once, and the same object goes to both log lines and to
                // every listener.
                ThirdAdReportInfo iAdListener = hct000i00000I_2.maxReportInfo((String) interstitialAd2.host.tagNames.get(adTag), ad);
                LogHelper.logDebug("onInterstitialAdPlayStart: " + iAdListener);
                LogHelper.logWithTopActivity("onInterstitialStarted:" + interstitialAd2.adUnitId + "\nAdInfo:" + iAdListener);
                LogHelper.logDebug("onInterstitialAdPlayStart: [" + ad.getNetworkName() + "]Price:" + ad.getRevenue());
                while (iterator.hasNext()) {
                    iterator.next().OnAdImpression(interstitialAd2.adUnitId, iAdListener);
                }
                break;
            }
            default: {
                AppOpenAdHolder holder = (AppOpenAdHolder) this.owner;
                // Setting pendingShow to false arms the app-open hide guard, in the same way
                // loaded does in the interstitial branch.
                holder.pendingShow = false;
                ThirdAdReportInfo info = hct000i00000I_2.maxReportInfo("", ad);
                LogHelper.logDebug("onSplashADAdPlayStart: " + info);
                LogHelper.logWithTopActivity("onSplashADStarted:" + holder.key + "\nAdInfo:" + info);
                Iterator<IAdListener> iterator = holder.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().OnAdImpression(holder.key, info);
                }
            }
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        switch (mode) {
            case 0: {
                InterstitialAd2 interstitialAd2 = (InterstitialAd2) this.owner;
                // Worked order: onAdDisplayed sets loaded to false. The first onAdHidden sees
                // false, reports OnAdClose with true and sets loaded to true. A duplicate
                // onAdHidden then sees true and only logs.
                if (!interstitialAd2.loaded) {
                    interstitialAd2.loaded = true;
                    LogHelper.logDebug("onInterstitialAdClosed: [" + ad.getNetworkName() + "]Price:" + ad.getRevenue());
                    LogText.logWithId(new StringBuilder("onInterstitialClosed:"), interstitialAd2.adUnitId);
                    Iterator<IAdListener> iterator = interstitialAd2.listeners.iterator();
                    while (iterator.hasNext()) {
                        IAdListener listener = iterator.next();
                        listener.OnAdClose(interstitialAd2.adUnitId, hct000i00000I_2.maxReportInfo((String) interstitialAd2.host.tagNames.get(interstitialAd2.adTag), ad), true);
                    }
                    // loading and shown are reset only after the listeners run, so a listener that
                    // reads them during OnAdClose still sees the values from the show.
                    interstitialAd2.loading = false;
                    interstitialAd2.shown = false;
                    break;
                }
                LogHelper.logWithTopActivity("onInterstitialClosed:" + interstitialAd2.adUnitId + " is Already Closed!");
                break;
            }
            default: {
                AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) this.owner;
                // Here the guard reads the other way round: pendingShow true means a close was
                // already handled. Only the first hide after onAdDisplayed cleared it goes on to
                // destroy and notify.
                if (appOpenAdHolder.pendingShow) {
                    LogHelper.logWithTopActivity("onSplashADClosed:" + appOpenAdHolder.key + " is Already Closed!");
                    break;
                }
                appOpenAdHolder.pendingShow = true;
                LogHelper.logWithTopActivity("onSplashADClosed:" + appOpenAdHolder.key + " isRewarded:true");
                // Unlike the interstitial, the app-open ad is destroyed on close, and its showing
                // and loading flags are reset before listeners are told.
                MaxAppOpenAd maxAppOpenAd = appOpenAdHolder.appOpenAd;
                if (maxAppOpenAd != null) {
                    maxAppOpenAd.destroy();
                    appOpenAdHolder.appOpenAd = null;
                }
                appOpenAdHolder.showing = false;
                appOpenAdHolder.loading = false;
                Iterator<IAdListener> iterator = appOpenAdHolder.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().OnAdClose(appOpenAdHolder.key, hct000i00000I_2.maxReportInfo("", ad), true);
                }
            }
        }
    }

    @Override
    public void onAdLoadFailed(String unit, MaxError error) {
        switch (mode) {
            case 0: {
                LogHelper.logDebug("onInterstitialAdFailed() called with: adError = [" + error + "]");
                InterstitialAd2 interstitial = (InterstitialAd2) this.owner;
                String iD = interstitial.adUnitId;
                String msg = error.getMessage();
                // The mediated network code and message describe the failure of the network behind
                // MAX. They appear only in the log line and are not passed to listeners.
                int platformCode = error.getMediatedNetworkErrorCode();
                String platformMsg = error.getMediatedNetworkErrorMessage();
                LogHelper.logWithTopActivity(LogText.builderOf("onInterstitialLoadFailure:", iD, ", error:", msg, ", platform[").append(platformCode).append("]:").append(platformMsg).toString());
                // Only loading is cleared on failure; loaded keeps whatever value it had.
                interstitial.loading = false;
                Iterator<IAdListener> iterator = interstitial.listeners.iterator();
                while (iterator.hasNext()) {
                    IAdListener iAdListener = iterator.next();
                    // The interstitial failure text bundles the unit id and the full error string,
                    // as adKey:<unit> error:<error>. The app-open branch passes only the error
                    // message.
                    iAdListener.OnAdFail(interstitial.adUnitId, "adKey:" + interstitial.adUnitId + " error:" + error.toString());
                }
                break;
            }
            default: {
                LogHelper.logDebug("onSplashADAdFailed() called with: adError = [" + error + "]");
                AppOpenAdHolder holder2 = (AppOpenAdHolder) this.owner;
                String holderKey = holder2.key;
                String msg = error.getMessage();
                int platformCode = error.getMediatedNetworkErrorCode();
                String platformMsg = error.getMediatedNetworkErrorMessage();
                LogHelper.logWithTopActivity(LogText.builderOf("onSplashADLoadFailure:", holderKey, ", error:", msg, ", platform[").append(platformCode).append("]:").append(platformMsg).toString());
                holder2.loading = false;
                Iterator<IAdListener> iterator = holder2.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().OnAdFail(holder2.key, error.getMessage());
                }
            }
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        switch (mode) {
            case 0: {
                LogHelper.logDebug("onInterstitialAdLoaded() called");
                InterstitialAd2 interstitial = (InterstitialAd2) this.owner;
                // loading is cleared but loaded is not set here. In this listener the
                // interstitial's loaded flag is written only by display, display failure and hide.
                interstitial.loading = false;
                LogText.logWithId(new StringBuilder("onInterstitialLoadSuccess:"), interstitial.adUnitId);
                // The null check guards only the network and revenue log line, which dereferences
                // ad. maxReportInfo below still receives ad as given.
                if (ad != null) {
                    LogHelper.logDebug("onInterstitialAdLoaded: [" + ad.getNetworkName() + "]Price:" + ad.getRevenue());
                }
                Iterator<IAdListener> iterator = interstitial.listeners.iterator();
                while (iterator.hasNext()) {
                    IAdListener listener = iterator.next();
                    listener.OnAdLoad(interstitial.adUnitId, hct000i00000I_2.maxReportInfo((String) interstitial.host.tagNames.get(interstitial.adTag), ad));
                }
                break;
            }
            default: {
                LogHelper.logDebug("onSplashADAdLoaded() called");
                AppOpenAdHolder holder = (AppOpenAdHolder) this.owner;
                // Only loading changes on success; appOpenAd is not touched here.
                holder.loading = false;
                LogText.logWithId(new StringBuilder("onSplashADLoadSuccess:"), holder.key);
                Iterator<IAdListener> iterator = holder.listeners.iterator();
                while (iterator.hasNext()) {
                    IAdListener listener = iterator.next();
                    listener.OnAdLoad(holder.key, hct000i00000I_2.maxReportInfo("", ad));
                }
                break;
            }
        }
    }
}
