package ad.reward;

import android.app.Activity;

import com.facebook.imageutils.hct000i00000I_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

import app.timing.TimestampHolder;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.logic.model.TpAdType;

/**
 * State of one AdMob rewarded unit, made once per key by RewardAdModel. placementId holds the
 * custom data of the latest load, adUnitId the id its custom data is stored under in the model.
 * rewarded records whether the user earned the reward of the current show; closed guards against
 * a second close report.
 */
public final class RewardAdHolder {
    public final RewardAdModel model;
    public final String key;
    public Activity activity;
    public ArrayList listeners;
    public boolean loading;
    public boolean showing;
    public String placementId;
    public String adUnitId;
    public RewardedAd rewardedAd;
    public TimestampHolder timestamp;
    public final RewardAdLoadCallback loadCallback;
    public final FullScreenAdCallback fullScreenCallback;
    public boolean rewarded;
    public boolean closed;

    /** The reward of a show: marks it earned and tells every listener. */
    public final OnUserEarnedRewardListener rewardListener;

    /** The listener of the first load; a later load's listener takes its place. */
    public RewardAdHolder(RewardAdModel model, String key, IAdListener listener) {
        this.model = model;
        this.key = key;
        this.listeners = new ArrayList();
        if (listener != null) {
            this.listeners.add(listener);
        }
        this.loadCallback = new RewardAdLoadCallback(this);
        this.fullScreenCallback = new FullScreenAdCallback(this, 1);
        this.rewardListener = reward -> {
            this.rewarded = true;
            LogHelper.logWithTopActivity("onReward:" + this.key + ",reward:true");
            for (Object l : this.listeners) {
                ((IAdListener) l).OnReward(this.key, hct000i00000I_2.admobReportInfo(this.key,
                        this.rewardedAd.getResponseInfo(), TpAdType.Reward, this.timestamp,
                        (String) this.model.customDataMap.get(this.adUnitId), true));
            }
        };
    }
}
