/*
 * Receives the outcome of a rewarded ad load for one RewardAdHolder and passes it on to that
 * holder's listeners. On success it stores the ad and the value from AdInfoMapper.fromAd on the
 * holder. It then attaches server-side verification custom data, which RewardAdModel.LoadAD put in
 * the model's customDataMap under holder.adUnitId, and calls OnAdLoad on each listener. On failure
 * it calls OnAdFail instead. Both paths clear holder.loading before notifying, and
 * RewardAdModel.LoadAD also calls onAdLoaded directly when the holder already has an ad.
 */
package ad.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import java.util.ArrayList;

import config.AdInfoMapper;
import app.timing.TimestampHolder;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.logic.model.TpAdType;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdHolder holder;

    public RewardAdLoadCallback(RewardAdHolder holder) {
        this.holder = holder;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedAd ad) {
        RewardAdHolder adHolder = this.holder;
        adHolder.rewardedAd = ad;
        adHolder.timestamp = AdInfoMapper.fromAd(ad);
        LogHelper.logDebug("onRewardedVideoAdLoaded() called");
        // Cleared before the listeners run, so a listener that calls LoadAD again passes the
        // IsADLoading check instead of getting "ad is loading".
        this.holder.loading = false;
        LogHelper.logWithTopActivity("onRewardedVideoLoadSuccess:" + this.holder.key);
        // The id is the one LoadAD generated. When LoadAD replays an already held ad, it is still
        // the id from the load that produced that ad.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().setCustomData((String) this.holder.model.customDataMap.get(this.holder.adUnitId)).build();
        ad.setServerSideVerificationOptions(options);
        ResponseInfo responseInfo = this.holder.rewardedAd.getResponseInfo();
        LogHelper.logDebug("onRewardedVideoAdLoaded: [" + responseInfo.getMediationAdapterClassName() + "][" + responseInfo.getResponseId() + "]Price:" + this.holder.timestamp.timestamp);
        for (IAdListener ls : (ArrayList<IAdListener>) this.holder.listeners) {
            TpAdType adType = TpAdType.Reward;
            RewardAdHolder rAdH = this.holder;
            TimestampHolder timestamp = rAdH.timestamp;
            String customData = (String) rAdH.model.customDataMap.get(rAdH.adUnitId);
            String adKey = rAdH.key;
            // Each listener's report is built from the key, the response info, the reward type,
            // the stored value and the same custom data that was set on the ad.
            ls.OnAdLoad(adKey, com.facebook.imageutils.hct000i00000I_2.admobReportInfo(adKey, responseInfo, adType, timestamp, customData, true));
        }
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        LogHelper.logWithTopActivity("onRewardedVideoLoadFailure:" + this.holder.key + ", error:" + adError.getMessage() + ", platform[" + adError.getCode() + "]:" + adError.getResponseInfo());
        String adErrorStr = adError.toString();
        LogHelper.logDebug("onRewardedVideoAdFailed() called with: adError = [" + adErrorStr + "]");
        // Cleared before notifying for the same reason as on success. For key K each listener
        // receives "adKey:K error:" followed by the error's toString().
        this.holder.loading = false;
        for (IAdListener ls : (ArrayList<IAdListener>) this.holder.listeners) {
            String adKey = this.holder.key;
            ls.OnAdFail(adKey, "adKey:" + adKey + " error:" + adErrorStr);
        }
    }
}
