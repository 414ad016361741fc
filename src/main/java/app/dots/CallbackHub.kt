/*
 * Routes callbacks from several SDKs through one class whose kind field picks the active role,
 * with the primary and secondary slots holding that role's state. A pager hub wraps a ViewPager2
 * for a dots indicator. A banner hub forwards ad events to the banner holder's listeners, and a
 * registry hub keeps an ordered key list beside a map of per-key lists. A factory hub builds
 * pooled byte buffers from a memory chunk pool, while referrer and billing hubs turn service
 * answers into callbacks. Billing chains: the offerings callback stores packages, then creates a
 * kind 9 hub that fetches customer info and fires the final action.
 */
package app.dots

import android.os.RemoteException
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import adinfo.AdInfoConverter

import ads.anythink.BannerHolder as BannerAd

import billing.BillingState

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.GsonUtils
import com.facebook.common.internal.Throwables
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferFactory
import com.facebook.common.memory.PooledByteBufferOutputStream
import com.facebook.common.memory.PooledByteStreams
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.memory.MemoryChunkPool
import com.facebook.imagepipeline.memory.MemoryPooledByteBuffer
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream
import com.elmelin.chat.gp.common.utils.ApkUtils.ReferrerInfo
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.third.ad.core.ActionCallback as ActionInvoker
import com.elmelin.chat.gp.third.iap.IapMgr.InitStatus
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

import log.Logger

import referrer.ReferrerCallback

import registry.DecoderEntry

import state.IntState

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

import t.sdk.tp.ad.IAdListener
import t.sdk.tp.ad.TenjinSDK
import com.elmelin.chat.gp.common.utils.ApkUtils.ReferrerInfo as SecureReferrerInfo
import t.securit.api.model.WithString

/**
 * One instance serves a single role picked by kind, and primary and secondary are cast to that
 * role's types. Kind 0 is the pager, 1 the banner, 4 the key registry, 5 and
 * the default are install referrer, 6 is text, 7 is cache and file, 8 the byte buffer factory, and
 * 9 the customer-info step. Calling a method of another role fails with ClassCastException.
 * (Kinds 2, a kotlinx select clause, and 7, a cache file, can't be built against the real
 * libraries: SelectClause0 is sealed.)
 */
class CallbackHub : BaseDotsIndicator.Pager,
    ATBannerListener, InstallReferrerStateListener,
    PooledByteBufferFactory,
    ReceiveCustomerInfoCallback, ReceiveOfferingsCallback {

    // Selects which of the implemented callback roles this instance serves.
    @JvmField
    val kind: Int
    /**
     * Per-role state. primary holds the pager adapter once one is added, the last shown or clicked
     * ATAdInfo for banners, the ordered key list for the registry, the MemoryChunkPool for byte
     * buffers, the InstallReferrerClient for referrer kinds, or the BillingState for billing
     * kinds. It is a var because the pager and banner roles overwrite it. secondary holds the
     * matching ViewPager2, BannerAd, per-key map, PooledByteStreams, callback or action.
     */
    @JvmField
    var primary: Any?
    @JvmField
    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Banner role: primary starts null and is filled by onBannerShow or onBannerClicked, so
     * onBannerClose can fall back to it.
     */
    constructor(bannerAd: BannerAd) : this(1, null, bannerAd)

    /**
     * Kind 4 gets an empty key list and map for getOrCreateList and findMatchingTargets. Any other
     * kind gets a fresh AtomicReference and an IntState starting at 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                primary = ArrayList<String>()
                secondary = HashMap<String, MutableList<Any?>>()
            }
            else -> {
                primary = AtomicReference<Any?>()
                secondary = IntState(0)
            }
        }
    }

    /**
     * Factory role: primary is the pool that every newByteBuffer and newOutputStream draws from,
     * and secondary is the copier used for stream input.
     */
    constructor(owner: MemoryChunkPool, pooledByteStreams: PooledByteStreams) : this(8, owner, pooledByteStreams)

    /**
     * Pager role: only the ViewPager2 is kept. primary stays null until a listener is added, which
     * removeOnPageChangeListener checks.
     */
    constructor(indicator: BaseDotsIndicator, viewPager: ViewPager2) : this(0, null, viewPager)

    override fun toString(): String {
        return when (kind) {
            // Kind 6 starts with primary followed by "(" and passes secondary and ")" to
            // appendBoth. Both slots must hold strings or the casts fail.
            6 -> androidx.privacysandbox.ads.adservices.java.internal.StringJoins.appendBoth(
                StringBuilder().append(primary as String).append("("),
                secondary as String,
                ")"
            )
            else -> super.toString()
        }
    }

    /**
     * Each call stores a new adapter in primary, and removeOnPageChangeListener unregisters only
     * the one stored last.
     */
    override fun addOnPageChangeListener(listener: OnPageChangeListenerHelper) {
        primary = PageCallbackAdapter(listener)
        (secondary as ViewPager2).registerOnPageChangeCallback(
            primary as PageCallbackAdapter
        )
    }

    override val count: Int
        get() {
            // A pager without an adapter counts as 0 pages rather than throwing.
            return if ((secondary as ViewPager2).adapter != null) {
                (secondary as ViewPager2).adapter!!.itemCount
            } else {
                0
            }
        }

    override val currentItem: Int
        get() = (secondary as ViewPager2).currentItem

    /**
     * Synchronized on this hub so the key order and the map stay in step. A key is appended to
     * primary once, on first request, and this gives the order findMatchingTargets walks. Later
     * calls return the same list, so callers change it in place. For example, calls with "a", "b",
     * "a" leave primary as [a, b] with two lists in the map.
     */
    @Synchronized
    fun getOrCreateList(key: String): MutableList<Any?> {
        // contains is a linear scan, so the order list never holds duplicates.
        if (!(primary as ArrayList<String>).contains(key)) {
            (primary as ArrayList<String>).add(key)
        }
        var list = (secondary as HashMap<String, MutableList<Any?>>)[key]
        if (list == null) {
            list = ArrayList()
            (secondary as HashMap<String, MutableList<Any?>>)[key] = list
        }
        return list
    }

    /**
     * Walks keys in primary order and, within each key, entries in list order. It collects an
     * entry's resourceClass when the entry accepts dataClass and that resource is a subtype of
     * resourceClass. Example: an entry with dataClass InputStream and resourceClass BitmapDrawable
     * matches a request for FileInputStream and Drawable. The map values are read as DecoderEntry
     * lists, so lists filled through getOrCreateList must hold only DecoderEntry.
     */
    @Synchronized
    fun findMatchingTargets(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val targets = ArrayList<Any?>()
        for (key in primary as ArrayList<String>) {
            // Keys registered in order but lacking a list are skipped.
            val entries = (secondary as HashMap<String, List<DecoderEntry>>)[key] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass)) {
                    if (resourceClass.isAssignableFrom(entry.resourceClass)) {
                        // Repeated resource classes are dropped, keeping the order in which they
                        // were first seen.
                        if (!targets.contains(entry.resourceClass)) {
                            targets.add(entry.resourceClass)
                        }
                    }
                }
            }
        }
        return targets
    }

    /**
     * Only a present adapter with zero items counts as empty; a missing adapter yields false here,
     * while count gives 0.
     */
    override val isEmpty: Boolean
        get() {
            if ((secondary as ViewPager2).adapter != null) {
                if ((secondary as ViewPager2).adapter!!.itemCount == 0) {
                    return true
                }
            }
            return false
        }

    override val isNotEmpty: Boolean
        get() {
            val notEmpty = (secondary as ViewPager2).adapter!!.itemCount > 0
            return notEmpty
        }

    /**
     * Non-positive sizes are rejected with IllegalStateException from error(). The chunk is
     * wrapped in a reference that hands it back to the pool on release. The finally close drops
     * this method's own reference whether or not construction succeeds.
     */
    override fun newByteBuffer(size: Int): PooledByteBuffer {
        if (size <= 0) {
            error("Check failed.")
        }
        val pool = primary as MemoryChunkPool
        val reference = CloseableReference.of(pool.get(size), pool)
        try {
            return MemoryPooledByteBuffer(reference, size)
        } finally {
            reference.close()
        }
    }

    /**
     * The stream starts with no given size and is filled by copying inputStream to its end.
     * Closing it in finally, after toByteBuffer, releases the stream's own hold on its chunk.
     */
    @Throws(IOException::class)
    override fun newByteBuffer(inputStream: InputStream): PooledByteBuffer {
        val pool = primary as MemoryChunkPool
        val outputStream = MemoryPooledByteBufferOutputStream(pool)
        try {
            (secondary as PooledByteStreams).copy(inputStream, outputStream)
            return outputStream.toByteBuffer()
        } finally {
            outputStream.close()
        }
    }

    /**
     * The stream is sized exactly to the array before all bytes are written. An IOException is
     * rethrown unchecked by Throwables.propagate.
     */
    override fun newByteBuffer(bytes: ByteArray): PooledByteBuffer {
        val outputStream = MemoryPooledByteBufferOutputStream(primary as MemoryChunkPool, bytes.size)
        try {
            outputStream.write(bytes, 0, bytes.size)
            return outputStream.toByteBuffer()
        } catch (e: IOException) {
            Throwables.propagate(e)
            throw NullPointerException()
        } finally {
            outputStream.close()
        }
    }

    /**
     * size only sets the stream's starting capacity; the copy still reads inputStream to its end.
     */
    @Throws(IOException::class)
    override fun newByteBuffer(
        inputStream: InputStream,
        size: Int
    ): PooledByteBuffer {
        val outputStream = MemoryPooledByteBufferOutputStream(primary as MemoryChunkPool, size)
        try {
            (secondary as PooledByteStreams).copy(inputStream, outputStream)
            return outputStream.toByteBuffer()
        } finally {
            outputStream.close()
        }
    }

    /**
     * The caller owns the returned stream and must close it to give its chunk back to the pool.
     */
    override fun newOutputStream(): PooledByteBufferOutputStream {
        val pool = primary as MemoryChunkPool
        return MemoryPooledByteBufferOutputStream(pool)
    }

    override fun newOutputStream(size: Int): PooledByteBufferOutputStream {
        return MemoryPooledByteBufferOutputStream(primary as MemoryChunkPool, size)
    }

    /**
     * A failed auto refresh is only logged; listeners are not told.
     */
    override fun onBannerAutoRefreshFail(error: AdError) {
        Logger.info("onBannerAutoRefreshFail:" + (secondary as BannerAd).placementId + ",msg:" + error.desc)
    }

    override fun onBannerAutoRefreshed(adInfo: ATAdInfo) {
        Logger.info("onBannerAutoRefreshed:" + (secondary as BannerAd).placementId + ": atAdInfo=" + AdInfoConverter.convert(
            adInfo,
            true
        )
        )
    }

    /**
     * Stores adInfo in primary so a later onBannerClose without info can still report it, then
     * notifies every registered IAdListener.
     */
    override fun onBannerClicked(adInfo: ATAdInfo) {
        primary = adInfo
        val builder = StringBuilder("onBannerClicked:")
        val bannerAd = secondary as BannerAd
        com.ironsource.adapters.ironsource.LogText.logWithId(builder, bannerAd.placementId)
        val iterator = (bannerAd.listeners as ArrayList<IAdListener>).iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.OnAdClick(
                bannerAd.placementId,
                AdInfoConverter.convert(adInfo, true)
            )
        }
    }

    /**
     * Falls back to the last info kept by onBannerShow or onBannerClicked; with neither, listeners
     * get null. The holder is destroyed before the listeners run, and each listener gets false as
     * the third argument.
     */
    override fun onBannerClose(adInfo: ATAdInfo?) {
        val realAdInfo = adInfo ?: primary as ATAdInfo?
        val bannerAd = secondary as BannerAd
        Logger.info("onBannerClose:" + bannerAd.placementId)
        BannerAd.destroy(bannerAd)
        val iterator = (bannerAd.listeners as ArrayList<IAdListener>).iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.OnAdClose(
                bannerAd.placementId,
                if (realAdInfo == null) null else {
                    AdInfoConverter.convert(
                        realAdInfo,
                        true
                    )
                },
                false
            )
        }
    }

    /**
     * Marks the holder not showing and hides its view before notifying listeners with the error
     * text. The holder is destroyed last, after every listener has run.
     */
    override fun onBannerFailed(error: AdError) {
        val bannerAd = secondary as BannerAd
        val builder = StringBuilder()
        builder.append("onBannerFailed:")
        builder.append(bannerAd.placementId)
        builder.append(",msg:")
        builder.append(error.desc)
        Logger.info(builder.toString())
        bannerAd.showing = false
        val bannerView: View? = bannerAd.banner
        if (bannerView != null) {
            bannerView.visibility = View.GONE
        }
        val iterator = (bannerAd.listeners as ArrayList<IAdListener>).iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.OnAdFail(bannerAd.placementId, error.desc)
        }
        BannerAd.destroy(bannerAd)
    }

    /**
     * A fresh load sets loaded but keeps showing false and the view hidden; this callback never
     * shows the banner. Unlike the other banner callbacks, null listeners are skipped here. The
     * reported info comes from the banner's checkAdStatus top ad, so banner must be non-null
     * whenever a listener is present.
     */
    override fun onBannerLoaded() {
        val builder = StringBuilder("onBannerLoaded")
        val bannerAd = secondary as BannerAd
        com.ironsource.adapters.ironsource.LogText.logWithId(builder, bannerAd.placementId)
        bannerAd.showing = false
        bannerAd.loaded = true
        val bannerView: View? = bannerAd.banner
        if (bannerView != null) {
            bannerView.visibility = View.GONE
        }
        val iterator = (bannerAd.listeners as ArrayList<IAdListener?>).iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            if (listener != null) {
                listener.OnAdLoad(
                    bannerAd.placementId,
                    AdInfoConverter.convert(bannerAd.banner!!.checkAdStatus().getATTopAdInfo(), true)
                )
            }
        }
    }

    /**
     * Reports the impression to TenjinSDK before logging and notifying listeners. primary keeps
     * adInfo for onBannerClose.
     */
    override fun onBannerShow(adInfo: ATAdInfo) {
        primary = adInfo
        TenjinSDK.reportAdImpression(adInfo)
        val bannerAd = secondary as BannerAd
        val builder = StringBuilder()
        builder.append("onBannerShow:")
        builder.append(bannerAd.placementId)
        builder.append(" adinfo:")
        builder.append(adInfo.toString())
        Logger.info(builder.toString())
        val iterator = (bannerAd.listeners as ArrayList<IAdListener>).iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.OnAdImpression(
                bannerAd.placementId,
                AdInfoConverter.convert(adInfo, true)
            )
        }
    }

    /**
     * Kind 9 fails the customer-info step by invoking its ActionInvoker, if any. Other billing
     * kinds mark initStatus ERROR and pass false to the optional action.
     */
    override fun onError(error: PurchasesError) {
        when (kind) {
            9 -> {
                val message = error.message
                (secondary as ActionInvoker?)?.Invoke()
            }
            else -> {
                val message = error.message
                (primary as BillingState).initStatus = InitStatus.ERROR
                (secondary as Action<Boolean>?)?.Invoke(false)
            }
        }
    }

    /**
     * Neither referrer kind reacts to disconnection.
     */
    override fun onInstallReferrerServiceDisconnected() {
        when (kind) {
            5 -> {}
            else -> {}
        }
    }

    /**
     * Both branches fill a ReferrerInfo the same way and end the connection before reporting. Kind
     * 5 hands the object to a ReferrerCallback, and every other kind sends its Gson JSON to an
     * optional WithString. Response codes other than the three listed leave every field at its
     * default.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (kind) {
            5 -> {
                val referrerInfo: ReferrerInfo = ReferrerInfo()
                val referrerClient: InstallReferrerClient = primary as InstallReferrerClient
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.installReferrer
                            referrerInfo.referrerUrl = response.installReferrer
                            referrerInfo.referrerClickTime = response.referrerClickTimestampSeconds
                            referrerInfo.appInstallTime = response.installBeginTimestampSeconds
                            referrerInfo.instantExperienceLaunched = response.googlePlayInstantParam
                        } catch (e: RemoteException) {
                            referrerInfo.referrerUrl = e.message
                        }

                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> referrerInfo.referrerUrl =
                        "FEATURE_NOT_SUPPORTED"
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> referrerInfo.referrerUrl =
                        "SERVICE_UNAVAILABLE"
                }

                // The connection is ended before the callback, so the client is released even if
                // the callback throws.
                referrerClient.endConnection()
                (secondary as ReferrerCallback).Invoke(referrerInfo)
            }
            else -> {
                val referrerInfo: SecureReferrerInfo = SecureReferrerInfo()
                val referrerClient: InstallReferrerClient = primary as InstallReferrerClient
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.installReferrer
                            referrerInfo.referrerUrl = response.installReferrer
                            referrerInfo.referrerClickTime = response.referrerClickTimestampSeconds
                            referrerInfo.appInstallTime = response.installBeginTimestampSeconds
                            referrerInfo.instantExperienceLaunched = response.googlePlayInstantParam
                        } catch (e: RemoteException) {
                            referrerInfo.referrerUrl = e.message
                        }

                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> referrerInfo.referrerUrl =
                        "FEATURE_NOT_SUPPORTED"
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> referrerInfo.referrerUrl =
                        "SERVICE_UNAVAILABLE"
                }

                referrerClient.endConnection()
                (secondary as WithString?)?.Call(GsonUtils.toJson(referrerInfo))
            }
        }
    }

    /**
     * The packages of the current offering are stored only when one exists, yet status becomes
     * SUCCESS either way. A kind 9 hub then fetches customer info and carries the original action
     * inside an ActionInvoker built with 10.
     */
    override fun onReceived(offerings: Offerings) {
        GsonUtils.toJson(offerings)
        val current = offerings.current
        val state = primary as BillingState
        if (current != null) {
            state.availablePackages = offerings.current?.availablePackages
        }

        state.initStatus = InitStatus.SUCCESS
        Purchases.sharedInstance
            .getCustomerInfo(CallbackHub(9, state, ActionInvoker(secondary as Action<Boolean>?, 10)))
    }

    /**
     * Hands the info to BillingState.handleCustomerInfo with false, then runs the chained
     * ActionInvoker if present.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        BillingState.handleCustomerInfo(customerInfo, false)
        (secondary as ActionInvoker?)?.Invoke()
    }

    /**
     * Does nothing before addOnPageChangeListener. primary stays set after unregistering, so a
     * second call unregisters the same adapter again.
     */
    override fun removeOnPageChangeListener() {
        if (primary != null) {
            (secondary as ViewPager2).unregisterOnPageChangeCallback(
                primary as PageCallbackAdapter
            )
        }
    }

    override fun setCurrentItem(
        item: Int,
        smoothScroll: Boolean
    ) {
        (secondary as ViewPager2).setCurrentItem(item, smoothScroll)
    }
}
