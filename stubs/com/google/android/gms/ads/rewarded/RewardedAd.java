// Stand-in for Google Mobile Ads' rewarded ad: a load answers loaded; a show displays, grants the
// reward through the listener the caller passes, then closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAdStandIn {
    private ServerSideVerificationOptions verificationOptions;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        answerLoaded(new RewardedAd(), loadCallback);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        showWith(() -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
            }
        });
    }
}
