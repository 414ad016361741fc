/*
 * Receives AppLovin's events for one rewarded ad and forwards each one to every IAdListener
 * registered on its holder, under the holder's key. Load success and load failure clear the
 * holder's loading flag. Display, click, reward, close and display-failure callbacks pass report
 * info built from the ad and the custom data the model stored under the holder's current request
 * id. Two flags work together. The holder's rewarded field marks the current show as closed and is
 * reset on display. This listener's own rewarded field records whether onUserRewarded fired, and
 * onAdHidden passes it to OnAdClose.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.facebook.imageutils.hct000i00000I_2;
import com.ironsource.adapters.ironsource.LogText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.util.LogHelper;
import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.ad.IAdListener;

public final class RewardedAdListener implements MaxRewardedAdListener {

    public final RewardedAdHolder holder;
    /**
     * True once the user has earned the reward in the current show. It is cleared on display and
     * on display failure, and onAdHidden reports it.
     */
    public boolean rewarded;

    public RewardedAdListener(RewardedAdHolder holder) {
        this.holder = holder;
        this.rewarded = false;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        LogHelper.logDebug("onRewardedVideoAdLoaded() called");
        RewardedAdHolder rewardedAdHolder = this.holder;
        // Clearing loading here, and in onAdLoadFailed, is what lets the model start another load
        // for this key once the current one ends.
        rewardedAdHolder.loading = false;
        LogHelper.logWithTopActivity("onRewardedVideoLoadSuccess:" + rewardedAdHolder.key);
        LogHelper.logDebug("onRewardedVideoAdLoaded: [" + maxAd.getNetworkName() + "]Price:" + maxAd.getRevenue());
        ArrayList adListeners = rewardedAdHolder.listeners;
        Iterator iterator = adListeners.iterator();
        while (iterator.hasNext()) {
            IAdListener adListener = (IAdListener) iterator.next();
            String adKey = rewardedAdHolder.key;
            HashMap customDataMap = rewardedAdHolder.manager.customDataMap;
            // requestId is the id the model set for the current load. Its entry in the model's
            // customDataMap holds the custom data passed along with the event.
            String requestId = rewardedAdHolder.requestId;
            adListener.OnAdLoad(adKey, hct000i00000I_2.maxReportInfo((String) customDataMap.get(requestId), maxAd));
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        LogHelper.logDebug("onRewardedVideoAdFailed() called with: adError = [" + error + "]");
        RewardedAdHolder holder = this.holder;
        String adKey = holder.key;
        String message = error.getMessage();
        // The mediated network's own error code and message are logged next to AppLovin's message.
        int code = error.getMediatedNetworkErrorCode();
        String msg = error.getMediatedNetworkErrorMessage();

        // call logWithTopActivity
        LogHelper.logWithTopActivity(
                LogText.builderOf("onRewardedVideoLoadFailure:", adKey, ", error:", message, ", platform[")
                        .append(code)
                        .append("]:")
                        .append(msg)
                        .toString());

        holder.loading = false;
        ArrayList<IAdListener> listeners = holder.listeners;
        MaxError errorObj = error;

        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            IAdListener listener = (IAdListener)iterator.next();
            // The failure text is "adKey:" plus the key, then " error:" plus the MaxError's
            // toString, rather than only its message.
            listener.OnAdFail(holder.key, "adKey:" + holder.key + " error:" + errorObj.toString());
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        RewardedAdHolder holder = this.holder;
        // Resetting the holder's closed flag on each display lets onAdHidden run its close
        // handling once for this show.
        holder.rewarded = false;
        String requestId = holder.requestId;
        ThirdAdReportInfo adInfo = hct000i00000I_2.maxReportInfo((String) holder.manager.customDataMap.get(requestId), maxAd);
        LogHelper.logDebug("onRewardedVideoAdPlayStart: " + adInfo);
        LogHelper.logWithTopActivity("onRewardedVideoStarted:" + holder.key + "\nAdInfo:" + adInfo);
        // Any reward from an earlier show is dropped, so OnAdClose reports only this show.
        this.rewarded = false;
        LogHelper.logDebug("onRewardedVideoAdPlayStart: [" + maxAd.getNetworkName() + "]Price:" + maxAd.getRevenue());

        // Callback to listeners
        ArrayList<IAdListener> listeners = holder.listeners;
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            listener.OnAdImpression(holder.key, adInfo);
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        RewardedAdHolder holder = this.holder;

        // Skip if this ad was already closed
        if (holder.rewarded) {
            String key = holder.key;
            LogHelper.logWithTopActivity("onRewardedVideoClosed:" + key + " is Already Closed!");
            return;
        }

        // Mark as closed
        holder.rewarded = true;
        holder.showing = false;

        // Log details
        String networkName = ad.getNetworkName();
        double revenue = ad.getRevenue();
        LogHelper.logDebug("onRewardedVideoAdClosed: [" + networkName + "]Price:" + revenue);
        String key = holder.key;
        LogHelper.logWithTopActivity("onRewardedVideoClosed:" + key + " isRewarded:" + this.rewarded);

        // Callback to listeners
        ArrayList<IAdListener> listeners = holder.listeners;
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            String adKey = holder.key;
            String requestId = holder.requestId;
            String customData = (String) holder.manager.customDataMap.get(requestId);
            ThirdAdReportInfo adInfo = hct000i00000I_2.maxReportInfo(customData, ad);
            // rewarded here is this listener's field; it is true only if onUserRewarded ran during
            // this show.
            listener.OnAdClose(adKey, adInfo, rewarded);
        }

        // Reset loading and showing flags
        holder.loading = false;
        holder.showing = false;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        LogHelper.logDebug("onRewardedVideoAdPlayClicked:[" + maxAd.getNetworkName() + "] Price:" + maxAd.getRevenue());
        ArrayList adListeners = this.holder.listeners;
        String adKey = this.holder.key;
        LogText.logWithId(new StringBuilder("onRewardedVideoClicked:"), adKey);
        Iterator iterator = adListeners.iterator();
        while (iterator.hasNext()) {
            IAdListener adListener = (IAdListener) iterator.next();
            String listenerKey = this.holder.key;
            HashMap customDataMap = this.holder.manager.customDataMap;
            String requestId = this.holder.requestId;
            adListener.OnAdClick(listenerKey, hct000i00000I_2.maxReportInfo((String) customDataMap.get(requestId), maxAd));
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        RewardedAdHolder holder = this.holder;
        // Marking the show as closed here makes any later onAdHidden for it return early.
        // Listeners get the failure but no close.
        holder.rewarded = true;
        this.rewarded = false;
        holder.loading = false;
        holder.showing = false;

        ArrayList<IAdListener> listeners = holder.listeners;
        String errorMessage = error.getMessage();
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            String adKey = this.holder.key;
            String defaultValue = (String) holder.manager.customDataMap.get(holder.requestId);
            // Passes the custom data stored for the request, as the other callbacks do.
            ThirdAdReportInfo adInfo = hct000i00000I_2.maxReportInfo(defaultValue, ad);
            listener.OnAdImpressionFaild(adKey, adInfo, errorMessage);
        }

        String key = this.holder.key;
        LogHelper.logWithTopActivity("onRewardedVideoPlaybackError:" + key + ",error:" + errorMessage);
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // Set before the listeners are told; onAdHidden reads it later when it reports the close.
        this.rewarded = true;
        LogHelper.logDebug("onRewardedVideoonReward: [" + maxAd.getNetworkName() + "]Price:" + maxAd.getRevenue());

        RewardedAdHolder rewardedAdHolder = this.holder;
        String adKey = rewardedAdHolder.key;
        LogHelper.logWithTopActivity("onReward:" + adKey + ",reward:true");

        ArrayList adListeners = rewardedAdHolder.listeners;
        Iterator iterator = adListeners.iterator();
        while (iterator.hasNext()) {
            IAdListener adListener = (IAdListener) iterator.next();
            String listenerKey = rewardedAdHolder.key;
            HashMap customDataMap = rewardedAdHolder.manager.customDataMap;
            String requestId = rewardedAdHolder.requestId;
            adListener.OnReward(listenerKey, hct000i00000I_2.maxReportInfo((String) customDataMap.get(requestId), maxAd));
        }
    }


}
