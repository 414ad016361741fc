/*
 * Coordinates the ad groups of one placement. It keeps one IGroupMgr per group alias and sends
 * Load, Close and SetListener to each of them. Show picks the loaded group whose price
 * PriceSelector names as the winner. SetListener makes this object the listener of every group, so
 * each group callback is logged here before it goes to the outer ITpAdListener. Load resets the
 * per-round state. After that, only the first OnAdLoad and the first OnAdGroupLoadStart are
 * forwarded, and OnAdFail goes out only once every alias is marked failed. groups, failedGroups
 * and placementId must be filled in before Load or Show.
 */
package app.group;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.group.AdGroup;

import app.util.GsonHolder;
import app.util.LogHelper;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pricing.PriceSelector;

import t.sdk.api.ITpAdListener;
import t.sdk.api.PriceInfo;
import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.logic.group.IGroupMgr;

public final class AdGroupManager implements IGroupMgr, ITpAdListener {

    /**
     * Keyed by group alias; entries may be null and are skipped everywhere.
     */
    public HashMap<String, IGroupMgr> groups;
    /**
     * Holds alias to failed-in-this-round; Load resets every alias to false.
     */
    public HashMap<String, Boolean> failedGroups;
    public ITpAdListener listener;
    /**
     * Set by the first OnAdGroupLoadStart after a Load, so that later starts in the same round are
     * swallowed.
     */
    public boolean groupLoadStarted;
    public boolean adLoaded;
    public String placementId;

    @Override
    public void Close(Activity activity) {
        for (HashMap.Entry<String, IGroupMgr> entry : groups.entrySet()) {
            IGroupMgr adMgr = entry.getValue();
            if (adMgr != null) {
                adMgr.Close(activity);
            }
        }
    }

    @Override
    public boolean isAdShowing() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        for (HashMap.Entry<String, IGroupMgr> entry : groups.entrySet()) {
            IGroupMgr adMgr = entry.getValue();
            if (adMgr != null && adMgr.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public AdGroup GetLoadedMVP() {
        return null;
    }

    @Override
    public void Load(Activity mainActivity, ViewGroup viewGroup, String groupId, PriceInfo group) {
        // Collects the winning price of each group that currently has a loaded ad; groups without
        // a loaded ad or without price info add nothing.
        List<PriceInfo> allPrices = new ArrayList<>();
        for (HashMap.Entry<String, IGroupMgr> entry : groups.entrySet()) {
            IGroupMgr thirdGroup = entry.getValue();
            if (thirdGroup != null) {
                AdGroup adGroup = thirdGroup.GetLoadedMVP();
                if (adGroup != null) {
                    ThirdAdReportInfo adReportInfo = adGroup.getWinningInfo();
                    PriceInfo priceInfo = adReportInfo == null ? null : adReportInfo.priceInfo;
                    if (priceInfo != null) {
                        allPrices.add(priceInfo);
                    }
                }
            }
        }
        // PriceSelector receives the prices as JSON and returns a key, and the matching PriceInfo
        // is looked up below. If nothing matches, for example when no group is loaded, priceInfo
        // stays null.
        String key = PriceSelector.selectWinningKey(GsonUtils.toJson(allPrices));
        PriceInfo priceInfo = null;
        for (PriceInfo loopItem : allPrices) {
            if (loopItem.key.equals(key)) {
                priceInfo = loopItem;
                break;
            }
        }

        // Reset load state, then load every group
        adLoaded = false;
        groupLoadStarted = false;
        if(failedGroups != null){
            failedGroups.clear();
        }
        // Each alias starts the round as not failed, so OnAdFail can tell when every group has
        // failed.
        for(HashMap.Entry<String, IGroupMgr> entry : groups.entrySet()) {
            String alias = entry.getKey();
            failedGroups.put(alias, false);
        }
        for (HashMap.Entry<String, IGroupMgr> entry : groups.entrySet()) {
            IGroupMgr adMgr = entry.getValue();
            if (adMgr != null) {
                // Every group is loaded with the same price, the one currently winning among the
                // loaded groups, which may be null.
                adMgr.Load(mainActivity, viewGroup, groupId, priceInfo);
            }
        }
    }

    @Override
    public void SetListener(ITpAdListener mInterstitialAdListener) {
        this.listener = mInterstitialAdListener;
        for(HashMap.Entry<String, IGroupMgr> entry : groups.entrySet()) {
            IGroupMgr adMgr = entry.getValue();
            if (adMgr != null) {
                // Registers this manager, not the outer listener, so that the load and fail
                // bookkeeping below sees every group callback.
                adMgr.SetListener(this);
            }
        }
    }

    @Override
    public void Show(Activity mainActivity, ViewGroup viewGroup) {
        List<PriceInfo> groupPrices = new ArrayList<>();
        for (HashMap.Entry<String, IGroupMgr> entry : groups.entrySet()) {
            IGroupMgr thirdGroup = entry.getValue();
            if (thirdGroup != null) {
                AdGroup adGroup = thirdGroup.GetLoadedMVP();
                if (adGroup != null) {
                    ThirdAdReportInfo adReportInfo = adGroup.getWinningInfo();
                    PriceInfo priceInfo = adReportInfo == null ? null : adReportInfo.priceInfo;
                    if (priceInfo != null) {
                        groupPrices.add(priceInfo);
                    }
                }
            }
        }
        // Same price collection as in Load. The target is the first group, in HashMap order, whose
        // loaded AdGroup matches the winning key.
        String key = PriceSelector.selectWinningKey(GsonUtils.toJson(groupPrices));
        AdGroup targetAd = null;
        for (HashMap.Entry<String, IGroupMgr> entry : groups.entrySet()) {
            IGroupMgr thirdGroup = entry.getValue();
            if (thirdGroup != null) {
                AdGroup adGroup = thirdGroup.GetLoadedMVP();
                if (adGroup != null && adGroup.matchesKey(key)) {
                    targetAd = adGroup;
                    break;
                }
            }
        }
        // When no loaded group matches, nothing is shown; the failure is only logged.
        if(targetAd != null) {
            logEvent("Call Show", targetAd.placement, null, null);
            targetAd.Show(mainActivity, viewGroup);
        } else {
            logEvent("Call Show Faild adGroup is null", null, null, null);
        }
    }

    @Override
    public void OnAdClick(String alias, String groupId, String priceJson) {
        logEvent("OnAdClick", groupId, priceJson, null);
        if(this.listener != null) {
                this.listener.OnAdClick(alias, groupId, priceJson);
        }
    }

    @Override
    public void OnAdClose(String alias, String groupId, String priceJson, boolean complete) {
        logEvent("OnAdClose", groupId, priceJson, null);
        if(this.listener != null) {
            this.listener.OnAdClose(alias, groupId, priceJson, complete);
        }
    }

    @Override
    public void OnAdFail(String alias, String groupId, String errMsg) {
        boolean allFailed = true;
        // Failures for any other placement are ignored.
        if(groupId.equals(this.placementId)) {
            logEvent("OnAdFail", alias, null, errMsg);
            // Example with aliases A and B: when A fails, B is still false, so nothing is
            // forwarded; when B then fails, every flag is true and the failure is forwarded with
            // B's alias and message.
            failedGroups.put(alias, true);
            for (boolean failed : failedGroups.values()) {
                if(!failed) {
                    allFailed = false;
                    break;
                }
            }
            if(allFailed) {
                logEvent("OnAdFailAll", alias, null, errMsg);
                listener.OnAdFail(alias, groupId, errMsg);
            }
        }
    }

    @Override
    public void OnAdGroupLoadStart(String s, String s2) {
        // Only the first group to start loading after a Load is reported; the flag is set after
        // forwarding.
        if(groupLoadStarted) {
            return;
        }
        // A null second argument is forwarded as an empty string.
        if (s2 == null) {
            s2 = "";
        }
        logEvent("OnAdGroupLoadStart", s, null, null);
        if(this.listener != null) {
            this.listener.OnAdGroupLoadStart(s, s2);
        }
        groupLoadStarted = true;
    }

    @Override
    public void OnAdImpression(String s, String s2, String s3) {
        logEvent("OnAdImpression", s2, s3, null);
        if(this.listener != null) {
            this.listener.OnAdImpression(s, s2, s3);
        }
    }

    @Override
    public void OnAdImpressionFaild(String s, String s2, String visualId, String s4) {
        logEvent("OnAdImpressionFaild", s2, visualId, null);
        if(this.listener != null) {
            this.listener.OnAdImpressionFaild(s, s2, visualId, s4);
        }
    }

    @Override
    public void OnAdLoad(String alias, String groupId, String price) {
        // Only the first group load after a Load is forwarded; later loads from other groups are
        // ignored until the next Load clears adLoaded.
        if(adLoaded) {
            return;
        }
        logEvent("OnAdLoad", groupId, price, null);
        if(this.listener != null) {
            this.listener.OnAdLoad(alias, groupId, price);
        }
        adLoaded = true;
    }

    @Override
    public void OnReward(String s, String s2, String s3) {
        logEvent("OnReward", s2, s3, null);
        if(this.listener != null) {
            this.listener.OnReward(s, s2, s3);
        }
    }

    /**
     * Builds a multi-line log message tagged with placementId and appends only the parts that are
     * non-empty. Callers pass either an alias or a group id as groupId.
     */
    public void logEvent(String eventName, String groupId, String priceJson, String errMsg) {
        String msg = "AdLogicGroup[" + this.placementId + "]: " + eventName;
        if (!LogHelper.isNullOrEmpty(groupId)) {
            msg += "\nkey = [" + groupId + "] ";
        }
        if(!LogHelper.isNullOrEmpty(priceJson)) {
            // The price string is parsed as a ThirdAdReportInfo JSON object to pull out the
            // format, the network and the cpm for the log.
            ThirdAdReportInfo adReportInfo = GsonHolder.gson.fromJson(priceJson, ThirdAdReportInfo.class);
            msg += "\ntype = [" + adReportInfo.adFormat + "] \n"
                    + "mediation = [" + adReportInfo.mediation + "]\n"
                    + "networkName = [" + adReportInfo.networkName + "]\n"
                    + "network_firm_id = [" + adReportInfo.network_firm_id + "]\n"
                    + "networkplacement = [" + adReportInfo.networkplacement + "]\n"
                    + "cpm = [" + LogHelper.formatFloat(adReportInfo.cpm) + "]";
        }
        if (!LogHelper.isNullOrEmpty(errMsg)) {
            msg += "\nerror = [" + errMsg + "]";
        }
        LogHelper.log(msg);
    }

}
