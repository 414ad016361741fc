/*
 * Builds one AdGroupManager per placement from a RemoteConfig and reports which loaded group's
 * price currently wins for a placement. getBestPrice returns null until fill has run, because
 * enabled is set only at the end of fill. The price choice repeats the one in AdGroupManager.Show:
 * take each loaded group's winning price, let PriceSelector pick a key, and return the entry with
 * that key.
 */
package app.group;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.group.AdGroup;

import pricing.PriceSelector;

import t.sdk.api.PriceInfo;
import t.sdk.api.RemoteConfig;
import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.logic.group.IGroupMgr;
import t.sdk.tp.logic.model.AdGroupInfo;

public final class GroupRegistry {
    public static final GroupRegistry instance = new GroupRegistry();

    public boolean enabled;

    public HashMap<String, AdGroupManager> adManagers = new HashMap<>();

    public PriceInfo getBestPrice(String placementId) {
        // Returns null before fill, for an unknown placement, for a null manager, and when no
        // collected price matches the chosen key, which includes the case where no group is
        // loaded.
        if(!enabled) {
            return null;
        }
        if(!this.adManagers.containsKey(placementId)) {
            return null;
        }
        AdGroupManager adMgr = this.adManagers.get(placementId);
        if(adMgr == null) {
            return null;
        }

        List<PriceInfo> groupPrices = new ArrayList<>();
        for (HashMap.Entry<String, IGroupMgr> entry : adMgr.groups.entrySet()) {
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
        // PriceSelector gets the collected prices as JSON and returns the winning key; the first
        // entry with an equal key is returned.
        String key = PriceSelector.selectWinningKey(GsonUtils.toJson(groupPrices));
        for (PriceInfo loopItem : groupPrices) {
            if (loopItem.key.equals(key)) {
                return loopItem;
            }
        }
        return null;
    }

    /**
     * One AdGroupManager per placement of the config, holding one waterfall per group name; then
     * the registry is enabled.
     */
    public void fill(RemoteConfig config) {
        // With no Placements the registry stays empty but is still enabled.
        if (config.Placements != null) {
            for (Map.Entry<String, java.util.LinkedHashMap<String, ArrayList<AdGroupInfo>>> placement : config.Placements.entrySet()) {
                AdGroupManager manager = new AdGroupManager();
                manager.placementId = placement.getKey();
                manager.groups = new HashMap<>();
                // Both maps are created here, and AdGroupManager.Load writes into failedGroups
                // without creating it.
                manager.failedGroups = new HashMap<>();
                for (Map.Entry<String, ArrayList<AdGroupInfo>> group : placement.getValue().entrySet()) {
                    // Each group is wrapped in its own waterfall manager, built from the group
                    // name, the placement, that group's AdGroupInfo list, the whole config and the
                    // placement's fusing info.
                    manager.groups.put(group.getKey(), new app.ad.group.AdGroupManager(group.getKey(), placement.getKey(),
                            group.getValue(), config, config.GetFusingInfo(placement.getKey())));
                }
                // A placement already in the map is replaced by the new manager.
                adManagers.put(placement.getKey(), manager);
            }
        }
        enabled = true;
    }
}
