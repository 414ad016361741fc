/*
 * Keeps the in-memory list of chat girls and reads or writes the per-user unlock, delete and
 * key-index state in PrefsHolder prefs. refreshGirls rebuilds the list from the remote config JSON
 * under girl_cfg_new, or from the bundled AdInfoMapper list when that is null or empty, and
 * chooses the key index once per install. getGirls refreshes lazily, lookups scan the list by id,
 * and each prefs change is saved at once.
 */
package app.girls

import ad.action.TrackingAction
import app.chat.ads.ChatAdUtils
import com.applovin.impl.sdk.ad.hct000i00000I_2
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.server.model.RemoteGirlInfo
import com.elmelin.chat.gp.third.ad.core.AdEventManager
import config.AdInfoMapper
import app.core.DeviceInfo
import events.EventBus
import app.purchase.ProPurchaseManager
import java.util.Random

class GirlManager {
    /**
     * Callers get this same list object, which only refreshGirls changes, clearing it first.
     */
    @JvmField
    val girls = ArrayList<GirlInfo>()

    private var appStateListenersAdded = false

    fun getUnlockedGirl(): GirlInfo? {
        //获取第一个解锁的女孩
        if (PrefsHolder.instance.get().prefs.girlUnlocks.isNotEmpty()) {
            // Only the first stored unlock counts. Null comes back when that id is no longer in
            // girls, for example after a delete or a refresh that filtered it out.
            val firstUnlockId = PrefsHolder.instance.get().prefs.girlUnlocks[0]
            return girls.stream()
                .filter(ConditionPredicate<GirlInfo>({ it.id == firstUnlockId }, 1,)).findFirst().orElse(null)

        }
        return null
    }

    /** getUnlockedGirl under the property name callers read. */
    val unlockedGirl: GirlInfo?
        @JvmName("unlockedGirl") get() = getUnlockedGirl()

    fun refreshGirls() {
        // A null or empty result sends both the key count and the girl list to the bundled
        // AdInfoMapper config.
        val remoteGirls: List<RemoteGirlInfo>? =
            GsonUtils.fromJson(FirebaseRemoteConfig.getInstance().getString("girl_cfg_new"), GsonUtils.getListType(
                RemoteGirlInfo::class.java))
        girls.clear()

        LogUtils.d("Select Key Start Index:${PrefsHolder.instance.get().prefs.girlKeyIndex}")
        // -1 means no index has been chosen yet; once saved, the index stays fixed across
        // refreshes and restarts.
        if (PrefsHolder.instance.get().prefs.girlKeyIndex == -1) {
            val keyLength: Int = if (!CollectionUtils.isEmpty(remoteGirls)) remoteGirls!![0].apiKeys.size else AdInfoMapper.ConfigAll.getGirlInfosList()[0].apiKeysCount
            // With 4 keys, nextInt(4) gives 0 to 3, and the modulo by 5 leaves that unchanged. A
            // first girl with no keys makes nextInt(0) throw IllegalArgumentException.
            PrefsHolder.instance.get().prefs.girlKeyIndex = (Random(System.nanoTime()).nextInt(keyLength)) % (keyLength + 1)
            PrefsHolder.instance.saveAppData()
            LogUtils.d("Select Key Finish Index:${PrefsHolder.instance.get().prefs.girlKeyIndex}")
        }

        // The saved flag limits this report to once per install.
        if (!PrefsHolder.instance.get().prefs.hasReportKeyIndex) {
            val startCallParams = hct000i00000I_2(false, arrayOf<Any>("chat_key_index", PrefsHolder.instance.get().prefs.girlKeyIndex))
            DeviceInfo.instance.get().requestAdId(hct000i00000I_2(startCallParams, 27))
            PrefsHolder.instance.get().prefs.hasReportKeyIndex=true

            PrefsHolder.instance.saveAppData()
        }

        // Unlike the report above, this request goes out on every refresh.
        DeviceInfo.instance.get().requestAdId(hct000i00000I_2(TrackingAction(PrefsHolder.instance.get().prefs.girlKeyIndex, 0), 27))

        if (!CollectionUtils.isEmpty(remoteGirls)) {
            for (g in remoteGirls!!) {

                // When the device is not safe, girls marked isNormal are skipped; deleted girls
                // are always skipped.
                if (!ChatAdUtils.isDeviceSafe() && g.isNormal) continue
                if (isGirlDeleted(g.id)) continue
                girls.add(GirlInfo(ChatAdUtils.isDeviceSafe(), PrefsHolder.instance.get().prefs.girlKeyIndex, g))
            }
        } else {
            for (g in AdInfoMapper.ConfigAll.getGirlInfosList()) {
                if (!ChatAdUtils.isDeviceSafe() && g.isNormal) continue
                if (isGirlDeleted(g.id)) continue
                girls.add(GirlInfo(ChatAdUtils.isDeviceSafe(), PrefsHolder.instance.get().prefs.girlKeyIndex, g))
            }
        }


        val gs: ArrayList<RemoteGirlInfo> = ArrayList()
        for (g in AdInfoMapper.ConfigAll.getGirlInfosList()) {
            gs.add(RemoteGirlInfo(g))
        }
        // The pair of listeners is added once, on the first call to refreshGirls.
        if (!appStateListenersAdded) {
            appStateListenersAdded = true
            EventBus.instance.get().addListener("APP_PAUSE", ActivityMsgAction(0))//添加一个被动监听 监听应用切入后台

            EventBus.instance.get().addListener("APP_RESUME", ActivityMsgAction(1))//添加一个被动监听 监听应用回到前台
        }

        if (!CollectionUtils.isEmpty(girls)) {
            // One random girl from the rebuilt list is unlocked on each refresh. With 3 girls,
            // nextInt(3) gives 0 to 2, and the modulo by 4 leaves that unchanged.
            val remoteGirlInfo = girls[(Random(System.nanoTime()).nextInt(girls.size)) % (girls.size + 1)]
            unlockGirl(remoteGirlInfo)
        }
    }

    /**
     * An empty list triggers a full refresh, with its reports and random unlock, including when
     * every girl was filtered out.
     */
    fun getGirls(): java.util.ArrayList<GirlInfo> {
        if (girls.isEmpty()) refreshGirls()
        return girls
    }

    fun getGirl(girlId: Int): GirlInfo? {
        return girls.stream().filter(ConditionPredicate(AdState(girlId), 0)).findFirst().orElse(null)
    }

    companion object {
        @JvmField
        val prefsHolder = AdEventManager(GirlManagerFactory.instance)

        /** The one GirlManager, the one prefsHolder holds. */
        @JvmField
        val instance: GirlManager = prefsHolder.get()

        fun isGirlDeleted(id: Int): Boolean {
            return PrefsHolder.instance.get().prefs.girlDeletes.contains(id)
        }

        /**
         * 女孩解锁
         */
        fun unlockGirl(girlInfo: GirlInfo) {
            PrefsHolder.instance.get().prefs.girlUnlocks.add(girlInfo.id)
            PrefsHolder.instance.saveAppData()

        }

        /**
         * 照片解锁
         */
        fun isPhotoUnlocked(url: String): Boolean {
            // Pro users see every photo as unlocked, whatever URLs are stored.
            return PrefsHolder.instance.get().prefs.girlPhotoUnlockUrls.contains(url) || ProPurchaseManager.instance.get().isProUser
        }
    }
}
