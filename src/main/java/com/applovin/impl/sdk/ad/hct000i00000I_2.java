package com.applovin.impl.sdk.ad;

import android.content.Context;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;

import analytics.EventTracker;

/**
 * The app's own callbacks merged under this foreign name (R8): kind picks the case, target is
 * what the case captured. The (flag, keyValues) form sets user properties.
 */
public final class hct000i00000I_2 implements TpAction.ActionVoid, TpAction.Action, com.google.android.gms.ads.OnPaidEventListener {
    /** The kind of the user-properties form. */
    public static final int USER_PROPERTIES = -1;

    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object[] keyValues;

    public hct000i00000I_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = false;
        this.keyValues = null;
    }

    /** User properties from key/value pairs: set once when flag is true, else set. */
    public hct000i00000I_2(boolean flag, Object[] keyValues) {
        this.kind = USER_PROPERTIES;
        this.target = null;
        this.flag = flag;
        this.keyValues = keyValues;
    }

    @Override
    public void Invoke() {
        switch (kind) {
            case USER_PROPERTIES:
                EventTracker.setUserProperties(flag, keyValues);
                break;
            case 24:
                // The advertising id is known: the app (target) starts its analytics.
                EventTracker.start((Context) target);
                break;
            case 27:
                // Runs the captured action, e.g. an event waiting for the advertising id.
                ((TpAction.ActionVoid) target).Invoke();
                break;
            default:
                break;
        }
    }

    @Override
    public void Invoke(Object value) {
        switch (kind) {
            case 29:
                // The launch's environment result: handed to the captured callback on the UI thread.
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> ((TpAction.Action) target).Invoke(value));
                break;
            default:
                break;
        }
    }

    /**
     * AdMob paid events (value in micros) of a shown ad, reported to Tenjin with the ad and its
     * unit: 20 a rewarded ad (ad.reward.RewardAdHolder), 21 an app-open ad (ad.reward.SplashAdHolder).
     */
    @Override
    public void onPaidEvent(com.google.android.gms.ads.AdValue value) {
        switch (kind) {
            case 20: {
                ad.reward.RewardAdHolder holder = (ad.reward.RewardAdHolder) target;
                t.sdk.tp.ad.TenjinSDK.reportAdImpression(holder.rewardedAd, value, holder.key);
                break;
            }
            case 21: {
                ad.reward.SplashAdHolder holder = (ad.reward.SplashAdHolder) target;
                t.sdk.tp.ad.TenjinSDK.reportAdImpression(holder.appOpenAd, value, holder.placementId);
                break;
            }
            default:
                break;
        }
    }
}
