/*
 * Holds the state kept for one rewarded ad key and builds it in the constructor. It creates the
 * AppLovin rewarded ad for the key, a RewardedAdListener bound to this holder, a revenue callback,
 * and registers the first IAdListener. The model and the listener read and change the public
 * flags, request id and custom data directly.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.ArrayList;

import ad.action.ActionCallback;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.max.MaxMgr;

public final class RewardedAdHolder {

    public final RewardedAdListener listener;
    public final RewardedAdModel manager;

    public MaxRewardedAd rewardedAd;
    public ArrayList listeners;

    public boolean loading;
    public boolean rewarded;
    public final ActionCallback revenueListener;
    public boolean showing;
    public final String key;
    public String requestId;
    public String customData;

    public RewardedAdHolder(RewardedAdModel rewardedAdModel, Activity activity, String adKey, IAdListener adListener) {
        this.rewardedAd = null;
        this.manager = rewardedAdModel;
        this.rewarded = false;
        this.loading = false;
        this.revenueListener = new ActionCallback(1);

        this.listener = new RewardedAdListener(this);
        this.key = adKey;
        // On a new object the list is always null, so only the listener passed here is registered.
        // A later LoadAD for the same key puts its listener in this one's place.
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        if (adListener != null && !this.listeners.contains(adListener)) {
            this.listeners.add(adListener);
        }
        // MaxRewardedAd.getInstance gets the ad for this key, using MaxMgr's SDK instance and the
        // given activity. The listener is attached only here, once, so the SDK's events for this
        // ad reach this holder's RewardedAdListener.
        if (this.rewardedAd == null) {
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adKey, MaxMgr.inst, activity);
            this.rewardedAd = rewardedAd;
            rewardedAd.setListener(this.listener);
        }
    }

    public final boolean isReady() {
        try {
            MaxRewardedAd rewardedAd = this.rewardedAd;
            return rewardedAd != null && rewardedAd.isReady();
        } catch (Exception ignored) {
            return false;
        }
    }

}
