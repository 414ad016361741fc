package com.applovin.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.BannerAd;
import app.ads.MaxAdModel;
import app.sdk.ad.topon.TopOnInterstitialNativeManager;
import t.sdk.tp.tool.ViewUtil;

/**
 * The app's show steps merged under this foreign name (R8), each run on the UI thread: kind picks
 * the step, the four objects are what its caller captured, in the caller's order.
 */
public final class AdShowTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public AdShowTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // AdMob banner: shown in the given parent (or where it was loaded).
                ad.reward.BannerHolder holder = ((ad.reward.AdManager) first).getHolder((String) second);
                if (holder != null) {
                    holder.show((Activity) third, (ViewGroup) fourth);
                }
                break;
            }
            case 12: {
                // MAX banner: moved into the given group, if any, and made visible.
                BannerAd banner = ((MaxAdModel) first).getBanner((String) second);
                if (banner != null && banner.adView != null) {
                    ViewGroup group = (ViewGroup) fourth;
                    if (group != null && banner.container.getParent() != group) {
                        ViewUtil.removeFromParent(banner.container);
                        group.addView(banner.container);
                    }
                    banner.adView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 13: {
                // TopOn banner: moved into the given group, if any, and made visible.
                ads.anythink.BannerHolder holder = ((ads.anythink.AnythinkBannerModel) first).getHolder((String) second);
                if (holder != null && holder.banner != null) {
                    ViewGroup group = (ViewGroup) fourth;
                    if (group != null && holder.container.getParent() != group) {
                        ViewUtil.removeFromParent(holder.container);
                        group.addView(holder.container);
                    }
                    holder.banner.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 18:
                TopOnInterstitialNativeManager.showSlot((TopOnInterstitialNativeManager) first, (String) second, (Activity) third, (String) fourth);
                break;
            default:
                break;
        }
    }
}
