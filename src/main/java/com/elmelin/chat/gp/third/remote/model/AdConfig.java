/*
 * Holds remote ad settings and decides, for each slot name, whether an ad may show.
 * CheckPosCanShow checks in order the purchase state, the device check, the current product
 * config's adConfig and the stored user tag. It then compares the tag against the slot's threshold
 * in adShowMaps.
 */
package com.elmelin.chat.gp.third.remote.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.elmelin.chat.gp.third.ad.model.AdType;

import app.chat.ads.ChatAdUtils;

import app.config4.ProductConfigStore;

import app.girls.PrefsHolder;

import app.purchase.ProPurchaseManager;

import java.util.Map;

@Keep
public class AdConfig {
    public Map<AdPos, Integer> adShowMaps; //配置某个广告位是否显示广告的分层
    public int AdShowIntDt;

    public static boolean CheckPosCanShow(String pos) {
        boolean canShow = true;
        // Pro users get false at once, before any other check.
        if (ProPurchaseManager.holder.get().isPro()) {
            canShow = false;
        } else {
            try {
                // do/while(false) runs once; each break skips the remaining checks and keeps
                // canShow as it stands.
                do {
                    // When the device check fails, only MREC_Detail goes on to the threshold
                    // check; every other slot gets false.
                    if (!ChatAdUtils.isDeviceSafe()) {
                        if(pos.equals(AdType.Interstitial.name()) || pos.equals(AdType.InterstitialNative.name())){
                            canShow = false;
                            break;
                        }else if (!pos.equals(AdType.MREC_Detail.name())) {
                            canShow = false;
                            break;
                        }
                    }
                    // A name that exists in AdType but not in AdPos, such as "Reward", throws
                    // here; the empty catch then leaves canShow true.
                    AdPos adPos = AdPos.valueOf(pos);
                    AdConfig adConfig = ProductConfigStore.holder.get().config().adConfig;
                    // With no config, no map or no entry for the slot, the ad is allowed.
                    if (adConfig == null || adConfig.adShowMaps == null || !adConfig.adShowMaps.containsKey(adPos)) {
                        break;
                    }
                    int user_tag = PrefsHolder.holder.get().getPrefs().user_tag;
                    // Strictly less than: with threshold 3, tags 0 to 2 show ads and tag 3 does
                    // not.
                    canShow = user_tag < adConfig.adShowMaps.get(adPos).intValue();
                } while (false);
            } catch (Exception e) {
            }
        }
        return canShow;
    }


    @NonNull
    @Override
    public String toString() {
        // Serializes the whole config, map included, to JSON through Gson.
        return GsonUtils.toJson(this);
    }
}
