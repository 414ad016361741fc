/*
 * Runs a waterfall over several ad groups for one placement. The constructor builds one AdGroup
 * per configured group, each with one loader per distinct ad key, and registers itself as each
 * group's listener. Load starts at the first group and tryLoadNext loads the group at curAdIndex.
 * Each group's OnAdFail callback advances the index and tries the next group, while OnAdLoad ends
 * the run by clearing isGroupLoading. The callbacks forward events to the outer ITpAdListener set
 * by SetListener, stamping reports with node and group names; with no listener set, those events
 * reach no caller. Show, GetLoadedMVP, isLoaded and isAdShowing then query the groups and their
 * loaders.
 */
package app.ad.group;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import config.ConfigHolder;
import app.ad2.AdWrapper;
import app.util.AppUtils;
import pricing.PriceSelector;
import t.sdk.api.ITpAdListener;
import t.sdk.api.PriceInfo;
import t.sdk.api.RemoteConfig;
import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.ad.IAdListener;
import ads.sdk.tp.helper.TpSDKDataMgr;
import t.sdk.tp.logic.group.IGroupMgr;
import t.sdk.tp.logic.loader.IAdLoader;
import t.sdk.tp.logic.model.ADConstant;
import t.sdk.tp.logic.model.AdGroupInfo;
import t.sdk.tp.logic.model.AdKeyInfo;
import t.sdk.tp.logic.model.AdLibType;
import t.sdk.tp.logic.model.FusingInfo;
import t.sdk.tp.logic.model.TpAdType;

/**
 * Group 的实现,做一个二级 AdLoader
 */

public final class AdGroupManager extends FusingAdGroupBase implements IGroupMgr, IAdListener {
    public final String adGroupName;
    /**
     * Holds one AdGroup per configured group, in config order; index i here matches index i of
     * groupKeys, because the constructor appends to both lists in the same loop step.
     */
    public final ArrayList adGroups;
    public final String placementName;
    public final ArrayList groupKeys;
    public boolean isGroupLoading;
    /**
     * Cursor into groupKeys for the running waterfall: Load resets it to 0 and each group failure
     * moves it up by one.
     */
    public int curAdIndex;
    public ITpAdListener listener;
    /**
     * Minimum gap in milliseconds between two accepted load starts; Load also uses it as the delay
     * for the runnable it posts in the busy case.
     */
    public final int loadTimeLimit;
    /**
     * Start time of the last accepted Load, compared with the clock to enforce loadTimeLimit.
     */
    public long lastLoadTime;
    /**
     * Group ids that failed with "Group Time Out" during the current run; a later OnAdLoad for any
     * of them is ignored. Load clears the list at each start.
     */
    public final ArrayList timeoutKeys;
    /**
     * Floor price for the current run; a group priced below it ends the run in tryLoadNext.
     */
    public PriceInfo stopPrice;
    /**
     * activity, extraParam and viewGroup are kept so that OnAdFail can call tryLoadNext for the
     * next group without the caller's arguments.
     */
    public Activity activity;
    public String extraParam;
    public ViewGroup viewGroup;

    /**
     * Builds one AdGroup per AdGroupInfo, each with its own fusing info looked up by group id, and
     * creates one AdWrapper per distinct ad key inside the group.
     */
    public AdGroupManager(String groupName, String placementName, ArrayList adGroupInfos, RemoteConfig tpRemoteInfo, FusingInfo fusingInfo) {
        super(fusingInfo, placementName, androidx.privacysandbox.ads.adservices.java.internal.StringJoins.hct00i0000iII(placementName, groupName));
        this.loadTimeLimit = 1000;
        this.timeoutKeys = new ArrayList();
        this.stopPrice = null;
        this.placementName = placementName;
        this.adGroups = new ArrayList();
        this.groupKeys = new ArrayList();
        for (AdGroupInfo groupConfig : (ArrayList<AdGroupInfo>) adGroupInfos) {
            ArrayList arrayList = this.adGroups;
            FusingInfo groupFusingInfo = ConfigHolder.instance.remoteConfig.GetFusingInfo(groupConfig.id);
            int loadTimeout = tpRemoteInfo.LoadTimeout;
            String groupKey = androidx.privacysandbox.ads.adservices.java.internal.StringJoins.builderOf(groupName, this.placementName).append(groupConfig.id).toString();
            AdGroup adGroup = new AdGroup(groupFusingInfo, placementName, groupKey);
            // The group timeout defaults to 30000 ms and is replaced by the remote LoadTimeout
            // when that is non-zero; tryLoadNext uses it as the delay of the group's
            // GroupTimeoutTask.
            adGroup.retryCount = 30000;
            adGroup.loadedFlags = new HashMap<>();
            adGroup.loadedInfos = new HashMap<>();
            adGroup.timeoutTimer = new Timer();
            adGroup.failNotified = false;
            adGroup.adGroupType = groupName;
            if (loadTimeout != 0) {
                adGroup.retryCount = loadTimeout;
            }
            adGroup.placement = placementName;
            adGroup.adGroupInfo = groupConfig;
            adGroup.listener = this;
            adGroup.loaders = new HashMap<>();
            adGroup.reportList = new ArrayList<>();
            if (groupConfig.adInfos == null) {
                groupConfig.adInfos = new ArrayList<>();
            }
            for (AdKeyInfo adKeyInfo : groupConfig.adInfos) {
                // A repeated key keeps the first loader but is added to reportList again, so
                // tryLoadNext visits it once per occurrence.
                adGroup.reportList.add(adKeyInfo.key);
                String key = adKeyInfo.key;
                HashMap loaders = adGroup.loaders;
                if (!loaders.containsKey(key)) {
                    String loaderKey = adKeyInfo.key;
                    TpAdType type = adKeyInfo.type;
                    AdWrapper adLoader = new AdWrapper();
                    adLoader.adType = type;
                    adLoader.adKey = placementName;
                    // A key is either "<adKey>" (TopOn) or "<libType>@<adKey>"
                    String[] parts = loaderKey.split("@");
                    // Example: "ads@123" gives parseAdLibType("ads") and unit "123", while "123"
                    // gives TopOn and unit "123". With more than one "@", only the first two parts
                    // are used. adKey is set to the placement name, not to this key.
                    adLoader.adLibType = parts.length == 1 ? AdLibType.TopOn : ADConstant.parseAdLibType(parts[0]);
                    adLoader.adUnitId = parts.length == 1 ? loaderKey : parts[1];
                    adLoader.listener = adGroup;
                    loaders.put(loaderKey, adLoader);
                }
                // Each configured key starts out marked as not loaded.
                adGroup.markLoaded(adKeyInfo.key, false);
            }
            arrayList.add(adGroup);
            this.groupKeys.add(groupConfig.id);
        }
        // Because the clock in milliseconds is far larger than Integer.MAX_VALUE (about 2.1
        // billion), the first difference Load computes is large and always passes the 1000 ms
        // limit.
        this.lastLoadTime = Integer.MAX_VALUE;
        this.adGroupName = groupName;
        log("InitAdGroup", null, null, null);
    }



    @Override
    public final void Close(Activity activity) {
        log("Close()", null, null, null);
        Iterator iterator = this.adGroups.iterator();
        while (iterator.hasNext()) {
            ///遍历所有的桶
            AdGroup group =  (AdGroup) iterator.next();
            Iterator iterator2 = group.loaders.values().iterator(); ///获取当前桶 当前 group 里面的所有子 LOADER
            while (iterator2.hasNext()) {
                // Only the first showing loader in a group with a showing loader is closed. After
                // that, the loop moves on to the next group.
                if (((IAdLoader) iterator2.next()).IsAdShowing()) {
                    ///遍历当前组所有的 LOADER ，如果有正在显示的，就遍历所有的 LOADER，关闭正在显示的
                    Iterator iterator3 = group.loaders.values().iterator();
                    while (true) {
                        if (iterator3.hasNext()) {
                            IAdLoader adLoader = (IAdLoader) iterator3.next();
                            if (adLoader.IsAdShowing()) {
                                adLoader.Close(activity);
                                break;
                            }
                        } else {
                            break;
                        }
                    }


                    break;
                }
            }
        }
    }

    @Override
    public final AdGroup GetLoadedMVP() {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = this.adGroups.iterator();
        while (iterator.hasNext()) {
            ///group 的子类是各个广告网络的 loader
            AdGroup group = (AdGroup) iterator.next();
            if (group.isLoaded()) {
                ThirdAdReportInfo bestWinningInfo = group.getWinningInfo();
                PriceInfo priceInfo = bestWinningInfo == null ? null : bestWinningInfo.priceInfo;
                if (priceInfo != null) {
                    arrayList.add(priceInfo);
                }
            }
        }

        // PriceSelector receives the prices as a JSON array and returns a key. The first group
        // that matchesKey accepts is returned; null comes back when none matches, including when
        // no group is loaded and the array is empty.
        String hashKey = PriceSelector.selectWinningKey(GsonUtils.toJson(arrayList));
        Iterator iterator2 = this.adGroups.iterator();
        while (iterator2.hasNext()) {
            AdGroup group2 =  (AdGroup) iterator2.next();
            if (group2.matchesKey(hashKey)) {
                return group2;
            }
        }
        return null;
    }


    /**
     * 开始按顺序装载各个 group，从第一个 group 开始调用 tryLoadNext
     * */
    @Override
    public final void Load(Activity activity, ViewGroup viewGroup, String extraParam, PriceInfo stopPrice) {
        // Busy is checked before fusing and the time limit, so an overlapping call always fails
        // with "cancel by isGroupLoading". stopPrice and activity are stored only after this
        // check, so the running sequence keeps its own values.
        if (this.isGroupLoading) {
            ThreadUtils.runOnUiThreadDelayed(new androidx.activity.hct000i00000I0_2(this, 24), this.loadTimeLimit);
            log("Load() cancel by isGroupLoading", null, null, null);
            ITpAdListener tpAdListener = this.listener;
            if (tpAdListener != null) {
                tpAdListener.OnAdFail(this.adGroupName, this.placementName, "cancel by isGroupLoading");
                return;
            }
            return;
        }
        this.stopPrice = stopPrice;
        this.activity = activity;
        if (shouldFuse()) {
            log("Load() cancel by fusing", null, null, null);
            ITpAdListener tpAdListener2 = this.listener;
            if (tpAdListener2 != null) {
                tpAdListener2.OnAdFail(this.adGroupName, this.placementName, "Load() cancel by fusing");
                return;
            }
            return;
        }
        // Milliseconds since the previous accepted start. For example, a call 400 ms after the
        // last start gives 400 < 1000 and is rejected, while a call after 1500 ms goes on.
        long currentTimeMillis = System.currentTimeMillis() - this.lastLoadTime;
        log(androidx.profileinstaller.hct000i00000I_2.concatNumber("Load() timeDt:", currentTimeMillis), null, null, null);
        if (currentTimeMillis < this.loadTimeLimit) {
            log(androidx.profileinstaller.hct000i00000I_2.concatNumber("Load() cancel by loadTimeLimit:", currentTimeMillis), null, null, null);
            ITpAdListener tpAdListener3 = this.listener;
            if (tpAdListener3 != null) {
                tpAdListener3.OnAdFail(this.adGroupName, this.placementName, androidx.profileinstaller.hct000i00000I_2.concatNumber("cancel by loadTimeLimit", currentTimeMillis));
                return;
            }
            return;
        }

        // From here the run stays busy until OnAdLoad or the whole-group failure in tryLoadNext
        // clears isGroupLoading.
        this.isGroupLoading = true;
        this.lastLoadTime = System.currentTimeMillis();
        this.curAdIndex = 0;
        this.timeoutKeys.clear();
        ITpAdListener tpAdListener4 = this.listener;
        if (tpAdListener4 != null) {
            tpAdListener4.OnAdGroupLoadStart(this.adGroupName, "");
        }

        StringBuilder sb = new StringBuilder("Load Group Start: after ");
        sb.append(currentTimeMillis);
        sb.append(" StopPrice:");
        Locale chinaLoc = Locale.CHINA;
        // "%f" prints six decimals followed by the line separator, for example 1.5 becomes
        // "1.500000" plus a newline; a null stopPrice prints 0.000000.
        sb.append(String.format(chinaLoc, "%f%n", stopPrice == null ? 0.0 : stopPrice.price));
        log(sb.toString(), null, null, null);
        // With no group configured, tryLoadNext reports the whole group as failed.
        if (this.curAdIndex < this.groupKeys.size())
        log(androidx.privacysandbox.ads.adservices.java.internal.StringJoins.hct00i0000Ii0(new StringBuilder("Load() Next called with: key = [").append((String) this.groupKeys.get(this.curAdIndex)).append("] group = ["), this.curAdIndex, "]"), null, null, null);
        // viewGroup and extraParam are not stored here; tryLoadNext saves them only when it
        // actually starts a group.
        tryLoadNext(activity, this.curAdIndex, viewGroup, extraParam);
    }

    @Override
    public final void OnAdClick(String key, ThirdAdReportInfo reportInfo) {
        log("OnAdClick", key, reportInfo, null);
        String str2 = this.adGroupName;
        if (reportInfo != null) {
            reportInfo.adnode_name = key;
            reportInfo.adgroup_name = str2;
        }

        // The one-day click value is written as getClickCount() plus one.
        TpSDKDataMgr.SetOneDayData("KEY_CLICK_CNT_"+ groupName, getClickCount()+1);  ///统计的时 group 的广告级别

        ITpAdListener tpAdListener = this.listener;
        if (tpAdListener != null) {
            tpAdListener.OnAdClick(str2, key, reportInfo == null ? "" : reportInfo.toString());
        }
    }

    @Override
    public final void OnAdClose(String adNode, ThirdAdReportInfo reportInfo, boolean z) {
        log("OnAdClose", adNode, reportInfo, null);
        String str= this.adGroupName;
        if (reportInfo != null) {
            reportInfo.adnode_name = adNode;
            reportInfo.adgroup_name = str;
        }
        // Records the close time in the inherited lastShowTime field.
        this.lastShowTime = System.currentTimeMillis();
        ITpAdListener tpAdListener = this.listener;
        if (tpAdListener != null) {
            String adInfo = reportInfo == null ? "" : reportInfo.toString();
            tpAdListener.OnAdClose(str, adNode, adInfo, z);
        }
    }

    @Override
    public final void OnAdFail(String key, String str) {
        // Here key is a group id; indexOf gives its position in groupKeys, or -1 when it is
        // absent, and is used only in the log.
        int indexOf = this.groupKeys.indexOf(key);
        log("called with: key = [" + key + "] group = [" + indexOf + "]", key, null, str);
        // Remembers groups that timed out, so a success that arrives late for them is dropped by
        // OnAdLoad; the contains check keeps each id once.
        if (str.contains("Group Time Out")) {
            if (!this.timeoutKeys.contains(key)) {
                this.timeoutKeys.add(key);
                log(androidx.privacysandbox.ads.adservices.java.internal.StringJoins.hct00i0000Ii0(new StringBuilder("called with: key = [" + key + "] group = ["), indexOf, "]"), key, null, "call after timeout");
            }
        }
        ITpAdListener listener = this.listener;
        if (listener != null) {
            // Unlike the failures reported by Load, the second argument here is the failing group
            // id rather than the placement name.
            listener.OnAdFail(this.adGroupName, key, str);
        }
        // Moves the cursor on and tries the next group with the arguments saved by tryLoadNext.
        // With three groups, failures at index 0 and 1 lead to 2; a failure at 2 sets the cursor
        // to 3, where tryLoadNext reports that the whole group failed. When groups fail
        // synchronously (for example by fusing), this recursion runs through them in one call
        // chain.
        int i = this.curAdIndex + 1;
        this.curAdIndex = i;
        tryLoadNext(this.activity, i, this.viewGroup, this.extraParam);
    }

    /**
     * Group 级别的开始，类似于 Loader 级别的开始
     */
    @Override
    public final void OnAdGroupLoadStart(String key) {
        // Logs the group's position and forwards the start to the listener along with this
        // manager's group name.
        log("OnAdGroupLoadStart() called with: key = [" + key + "] curAdIndex = [" + this.groupKeys.indexOf(key) + "]", null, null, null);
        ITpAdListener listener = this.listener;
        if (listener != null) {
            listener.OnAdGroupLoadStart(this.adGroupName, key);
        }
    }

    @Override
    public final void OnAdImpression(String key, ThirdAdReportInfo reportInfo) {
        log("OnAdImpression", key, reportInfo, null);
        String str2 = this.adGroupName;
        if (reportInfo != null) {
            reportInfo.adnode_name = key;
            reportInfo.adgroup_name = str2;
        }

        // A missing report counts as a cpm of 0.0, so the impression still adds one to the cap
        // count while the price total stays the same.
        double cpm = reportInfo == null ? 0.0d : reportInfo.cpm;
        TpSDKDataMgr.SetOneDayData("KEY_PRICE_CNT_"+ groupName, getPriceCount() +  cpm);
        TpSDKDataMgr.SetOneDayData("KEY_CAP_CNT_"+ groupName, getCapCount()+1);  ///统计的时 group 的
        ITpAdListener tpAdListener = this.listener;
        if (tpAdListener != null) {
            tpAdListener.OnAdImpression(str2, key, reportInfo == null ? "" : reportInfo.toString());
        }
    }



    @Override
    public final void OnAdImpressionFaild(String str, ThirdAdReportInfo reportInfo, String str2) {
        log("OnAdImpressionFaild", str, reportInfo, str2);
        String str3 = this.adGroupName;
        if (reportInfo != null) {
            reportInfo.adnode_name = str;
            reportInfo.adgroup_name = str3;
        }
        ITpAdListener tpAdListener = this.listener;
        if (tpAdListener != null) {
            tpAdListener.OnAdImpressionFaild(str3, str, reportInfo == null ? "" : reportInfo.toString(), str2);
        }
    }

    @Override
    public final void OnAdLoad(String adId, ThirdAdReportInfo reportInfo) {
        // Called by a group on success and by tryLoadNext when the group at the cursor was already
        // loaded.
        log("OnAdLoad()", adId, reportInfo, null);
        if (this.timeoutKeys.contains(adId)) {
            log("OnAdLoad()", adId, reportInfo, "Success but Timeout");
            // 超时之后才到的加载结果直接忽略
            return;
        }
        String str = this.adGroupName;
        if (reportInfo != null) {
            reportInfo.adnode_name = adId;
            reportInfo.adgroup_name = str;
        }
        ITpAdListener listener = this.listener;
        if (listener != null) {
            listener.OnAdLoad(str, adId, reportInfo == null ? "" : reportInfo.toString());
        }
        // Ends the run; curAdIndex stays on the group that succeeded.
        this.isGroupLoading = false;
    }

    @Override
    public final void OnReward(String str, ThirdAdReportInfo reportInfo) {
        String str2 = this.adGroupName;
        if (reportInfo != null) {
            reportInfo.adnode_name = str;
            reportInfo.adgroup_name = str2;
        }
        ITpAdListener listener = this.listener;
        if (listener != null) {
            listener.OnReward(str2, str, reportInfo == null ? "" : reportInfo.toString());
        }
    }

    @Override
    public final void SetListener(ITpAdListener iTpAdListener) {
        this.listener = iTpAdListener;
    }

    @Override
    public final void Show(Activity activity, ViewGroup viewGroup) {
        log("Show()", null, null, null);
        Iterator it = this.adGroups.iterator();
        while (it.hasNext()) {
            AdGroup adGroup = (AdGroup) it.next();
            if (adGroup.isLoaded()) {
                adGroup.Show(activity, viewGroup);
                return;
            }
        }
    }

    /**
     * Linear search by AdGroupInfo id; returns null when no group has that id, and the first match
     * wins if ids repeat.
     */
    public final AdGroup findAdGroup(String str) {
        Iterator it = this.adGroups.iterator();
        while (it.hasNext()) {
            AdGroup adGroup = (AdGroup) it.next();
            if (adGroup.adGroupInfo.id.equals(str)) {
                return adGroup;
            }
        }
        return null;
    }

    /**
     * Builds one multi-line message: a prefix with the placement and group name, a key line only
     * when str2 is non-empty, the report's format, mediation, network fields and formatted cpm
     * when reportInfo is present, and an error line when str4 is non-empty.
     */
    public final void log(String str, String str2, ThirdAdReportInfo reportInfo, String str4) {
        StringBuilder sb = new StringBuilder("AdGroup[");
        sb.append(this.placementName);
        sb.append("][");
        String str5 = this.adGroupName;
        sb.append(str5);
        sb.append("]: ");
        sb.append(str);
        String str6 = sb.toString();
        if (!AppUtils.isNullOrEmpty(str2)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str6);
            sb2.append("\nkey = " + "[");
            sb2.append(str2);
            sb2.append("]");
            sb2.append(" ");
            str6 = sb2.toString();
        }
        if (reportInfo != null) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(str6);
            sb3.append("\ntype = [");
            sb3.append(reportInfo.adFormat);
            sb3.append("] \nmediation = [");
            sb3.append(reportInfo.mediation);
            sb3.append("]\nnetworkName = [");
            sb3.append(reportInfo.networkName);
            sb3.append("]\nnetwork_firm_id = [");
            sb3.append(reportInfo.network_firm_id);
            sb3.append("]\nnetworkplacement = [");
            sb3.append(reportInfo.networkplacement);
            sb3.append("]\n");
            sb3.append("cpm = [");
            sb3.append(AppUtils.formatPrice(reportInfo.cpm));
            sb3.append("]");
            str6 = sb3.toString();
        }
        if (!AppUtils.isNullOrEmpty(str4)) {
            str6 = com.ironsource.adapters.ironsource.LogText.join(str6, "\nerror = [", str4, "]");
        }
        AppUtils.log(str6);
    }

    /**
     * z starts true and is cleared only when index is in range and the group's price is not below
     * the stop price. Otherwise the whole run fails: with stopPrice 2.0 and a group priced 1.5,
     * the run ends there and later groups are never tried.
     */
    public final void tryLoadNext(Activity activity, int index, ViewGroup viewGroup, String str) {
        // 没有可加载的 group 时整组失败
        boolean z = true;
        if (index < this.groupKeys.size()) {
            // 当前游标
            String str2 = (String) this.groupKeys.get(index);
            log("TryLoadNext() called with: key = [" + str2 + "] group = [" + index + "]", null, null, null);
            AdGroup adGroup = findAdGroup(str2);
            // A null stopPrice counts as 0.0, so only groups priced below zero stop the run.
            double d = this.stopPrice == null ? 0.0d : this.stopPrice.price;
            // 价格低于 stopPrice 的 group 不再加载，整组失败
            if (!(adGroup.adGroupInfo.price < d)) {
                z = false;
            }

            if (!z) {
                AdGroup adGroup2 = findAdGroup(str2);
                /**判断这个桶里面的 Loader 是不是已经 LOADED 了，如果 LOADED 了，就直接报上去*/
                if (adGroup2 != null && adGroup2.isLoaded()) {
                    log("TryLoadNext() Check IsLoaded called with: key = [" + str2 + "] group = [" + index + "]", null, null, null);
                    OnAdLoad(str2, adGroup.getWinningInfo());
                } else if (adGroup.shouldFuse()) {
                    OnAdFail(str2, "load error by fusing");
                } else {
                    AdGroup adGroup3 = findAdGroup(str2);
                    if (adGroup3 == null) {
                        OnAdFail(str2, "load error key:{key}");
                    } else {
                        // These are saved here so a later OnAdFail can reuse them for the next
                        // group.
                        this.extraParam = str;
                        this.viewGroup = viewGroup;
                        // Clears the group's notify flags and loaded state so that its callbacks
                        // for this run are reported again.
                        adGroup3.failNotified = false;
                        adGroup3.loadNotified = false;
                        if (adGroup3.loadedFlags != null) {
                            adGroup3.loadedFlags.clear();
                        }

                        Iterator it = adGroup3.adGroupInfo.adInfos.iterator();
                        while (it.hasNext()) {
                            adGroup3.markLoaded(((AdKeyInfo) it.next()).key, false);
                        }

                        for (String key : (ArrayList<String>) adGroup3.reportList) {
                            IAdLoader adLoader = (IAdLoader) adGroup3.loaders.get(key);/// 按 key 拿到装载器
                            // Looks for a stored report whose key is a substring of the loader
                            // key; for example, a stored "123" matches the loader key "ads@123".
                            // loadedInfos is not cleared above, so reports from earlier runs count
                            // here.
                            Iterator it2 = adGroup3.loadedInfos.entrySet().iterator();


                            ThirdAdReportInfo reportInfo2 = null;
                            while (it2.hasNext()) {
                                Map.Entry entry = (Map.Entry) it2.next();
                                String key2 = (String) entry.getKey();
                                ThirdAdReportInfo reportInfo = (ThirdAdReportInfo) entry.getValue();


                                if (key.contains(key2)) {
                                    reportInfo2 = reportInfo;
                                    break;
                                }
                            }

                            // 已加载且有上报信息的 loader 不再重新加载
                            if (adLoader.isLoaded() && reportInfo2 != null) {
                                continue;
                            }
                            adLoader.Load(activity, str, viewGroup);
                        }
                        // A non-positive timeout schedules no GroupTimeoutTask, so the group then
                        // only ends through its loaders' callbacks.
                        int retryCount = adGroup3.retryCount;
                        if (retryCount > 0) {
                            GroupTimeoutTask groupTimeoutTask = new GroupTimeoutTask(adGroup3, 0);
                            Timer timer = adGroup3.timeoutTimer;
                            if (timer != null) {
                                timer.cancel();
                                adGroup3.timeoutTimer = null;
                            }
                            // A cancelled java.util.Timer cannot schedule new tasks, so a fresh
                            // one is created for each run; cancelling the old one first drops the
                            // pending timeout of the previous run.
                            adGroup3.timeoutTimer = new Timer();
                            adGroup3.timeoutTimer.schedule(groupTimeoutTask, retryCount);
                        }
                    }
                }
            }
        }
        // Reached past the last group, or when a group is priced below stopPrice; clearing
        // isGroupLoading lets the next Load start.
        if (z) {
            log("Load whole group failed!!", null, null, null);
            ITpAdListener iTpAdListener = this.listener;
            if (iTpAdListener != null) {
                iTpAdListener.OnAdFail(this.adGroupName, this.placementName, "Load whole group failed!!");
            }
            this.isGroupLoading = false;
        }
    }

    @Override
    public final boolean isAdShowing() {
        Iterator it = this.adGroups.iterator();
        while (it.hasNext()) {
            AdGroup adGroup = (AdGroup) it.next();
            Iterator it2 = adGroup.loaders.values().iterator();
            while (it2.hasNext()) {
                if (((IAdLoader) it2.next()).IsAdShowing()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isLoaded() {
        Iterator it = this.adGroups.iterator();
        while (it.hasNext()) {
            if (((AdGroup) it.next()).isLoaded()) {
                return true;
            }
        }
        return false;
    }
}
