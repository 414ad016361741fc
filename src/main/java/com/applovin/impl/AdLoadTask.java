/*
 * Runs one of six ad steps, picked by kind, on five untyped arguments that are cast for that step.
 * Kinds 5, 7, 8 and 9 load an AdMob banner, a MAX banner, a MAX native card or a TopOn banner.
 * Each of these finds or creates the per-unit holder in its owner's map, sets a loading flag and
 * tells every registered listener that loading started. It then builds the view and sends the
 * request. Kind 10 shows an already loaded TopOn native ad, and kind 12 hands off to
 * TopOnInterstitialNativeManager.loadSlot.
 */
package com.applovin.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import ad.action.ActionCallback;
import ads.anythink.AnythinkDislikeListener;
import ads.anythink.NativeAdBinder;
import ads.anythink.NativeAdHolder;
import app.ads.BannerAd;
import app.ads.BannerAdListener;
import app.ads.MaxAdModel;
import app.ads.NativeCard;
import app.ads.NativeCardListener;
import app.dots.CallbackHub;
import app.sdk.ad.topon.TopOnInterstitialNativeManager;
import com.elmelin.chat.gp.R;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.tool.ViewUtil;

/**
 * The app's load (and MREC show) steps merged under this foreign name (R8), each run on the UI
 * thread: kind picks the step, the five objects are what its caller captured, in the caller's
 * order.
 */
public final class AdLoadTask implements Runnable {
    /**
     * Each field's type depends on kind; the first argument is the manager or model that owns the
     * holders.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Only 5, 7, 8, 9, 10 and 12 run a step; any other value makes run do nothing.
     */
    public final int kind;

    public AdLoadTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public void run() {
        // If a non-null argument does not match the order its kind expects, the cast throws
        // ClassCastException before the step starts.
        switch (kind) {
            case 5:
                loadAdmobBanner((ad.reward.AdManager) first, (String) second, (Activity) third, (IAdListener) fourth, (ViewGroup) fifth);
                break;
            case 7:
                loadMaxBanner((MaxAdModel) first, (String) second, (Activity) third, (IAdListener) fourth, (ViewGroup) fifth);
                break;
            case 8:
                loadMaxCard((app.ads.AdManager) first, (String) second, (ViewGroup) third, (IAdListener) fourth, (Activity) fifth);
                break;
            case 9:
                loadTopOnBanner((ads.anythink.AnythinkBannerModel) first, (String) second, (Activity) third, (IAdListener) fourth, (ViewGroup) fifth);
                break;
            case 10:
                showMrec((ads.anythink.AdManager) first, (String) second, (String) third, (Activity) fourth, (ViewGroup) fifth);
                break;
            case 12:
                // Here the activity comes fourth and the listener fifth.
                TopOnInterstitialNativeManager.loadSlot((TopOnInterstitialNativeManager) first, (String) second, (String) third, (Activity) fourth, (IAdListener) fifth);
                break;
            default:
                break;
        }
    }

    /** AdMob banner: one holder per unit (its first listener kept), a fresh view in the parent, then the request. */
    private static void loadAdmobBanner(ad.reward.AdManager manager, String adId, Activity activity, IAdListener listener, ViewGroup parent) {
        // Holders are kept per ad id in the manager's map, so repeated loads for one id reuse a
        // single holder and banner listener.
        ad.reward.BannerHolder holder = manager.getHolder(adId);
        if (holder == null) {
            holder = new ad.reward.BannerHolder();
            holder.adId = adId;
            holder.listeners = new ArrayList();
            // Only the first caller's listener is registered; listeners passed on later loads for
            // the same id are not added.
            holder.listeners.add(listener);
            holder.listener = new ad.reward.BannerAdListener(holder);
            manager.holders.put(adId, holder);
        }
        holder.activity = activity;
        holder.loading = true;
        for (Object l : holder.listeners) {
            ((IAdListener) l).OnAdGroupLoadStart(adId);
        }
        holder.load(activity, adId, parent);
        // This relies on holder.load having set adView for this parent; swapping the two lines
        // would request on a view that was not built for it.
        holder.adView.loadAd(new AdRequest.Builder().build());
    }

    /** MAX banner: one BannerAd per unit (its first listener kept), a hidden view in the group, then the request. */
    private static void loadMaxBanner(MaxAdModel model, String unit, Activity activity, IAdListener listener, ViewGroup container) {
        BannerAd banner = model.getBanner(unit);
        if (banner == null) {
            banner = new BannerAd();
            banner.adUnitId = unit;
            banner.listeners = new ArrayList();
            banner.listeners.add(listener);
            banner.listener = new BannerAdListener(banner);
            // Made once per unit and attached as the revenue listener of each view the banner
            // creates.
            banner.pool = new ActionCallback(1);
            model.banners.put(unit, banner);
        }
        banner.loading = true;
        for (Object l : banner.listeners) {
            ((IAdListener) l).OnAdGroupLoadStart(unit);
        }
        // The old container is detached and the old view destroyed before createView replaces
        // them, so one banner does not keep two live views.
        ViewUtil.removeFromParent(banner.container);
        if (banner.adView != null) {
            banner.adView.destroy();
        }
        banner.createView(activity, container);
        // Attached again on every load because createView produced a new adView.
        banner.adView.setRevenueListener(banner.pool);
        banner.adView.loadAd();
    }

    /** MAX native card: one card per unit, each new listener added, a fresh loader and container, then the request. */
    private static void loadMaxCard(app.ads.AdManager manager, String unit, ViewGroup container, IAdListener listener, Activity activity) {
        NativeCard card = manager.getCard(unit);
        if (card == null) {
            card = new NativeCard();
            card.adUnitId = unit;
            card.listeners = new ArrayList();
            card.listener = new NativeCardListener(card);
            card.pool = new ActionCallback(1);
            manager.cards.put(unit, card);
        }
        // Unlike the banner steps, a new listener joins the list on any later load, once each;
        // contains uses equals, so an equal listener is not added twice.
        if (!card.listeners.contains(listener)) {
            card.listeners.add(listener);
        }
        card.activity = activity;
        card.loading = true;
        for (Object l : card.listeners) {
            ((IAdListener) l).OnAdGroupLoadStart(unit);
        }
        ViewUtil.removeFromParent(card.container);
        card.loadCard(container);
        card.loader.setRevenueListener(card.pool);
        // The request goes to the loader that loadCard set up for this container.
        card.loader.loadAd();
    }

    /** TopOn banner: one holder per key (its first listener kept); its showing flag is the loading flag. */
    private static void loadTopOnBanner(ads.anythink.AnythinkBannerModel model, String key, Activity activity, IAdListener listener, ViewGroup viewGroup) {
        ads.anythink.BannerHolder holder = model.getHolder(key);
        if (holder == null) {
            holder = new ads.anythink.BannerHolder();
            holder.placementId = key;
            holder.listeners = new ArrayList();
            holder.listeners.add(listener);
            holder.bannerListener = new CallbackHub(holder);
            model.holders.put(key, holder);
        }
        // This holder has no loading flag; showing is set in its place at the start of every load.
        holder.showing = true;
        for (Object l : holder.listeners) {
            ((IAdListener) l).OnAdGroupLoadStart(key);
        }
        holder.loadBanner(activity, key, viewGroup);
        holder.banner.loadAd();
    }

    /**
     * TopOn MREC: shows the loaded native ad in the target (or the content root). A target laid out
     * for native ads gives its own ad view (native_root) and asset views (native_info_root);
     * otherwise a bare ad view is added and the ad renders in it.
     */
    private static void showMrec(ads.anythink.AdManager manager, String key, String extra, Activity activity, ViewGroup target) {
        NativeAdHolder holder = manager.findAdState(key, extra);
        // Nothing is shown unless a native ad was already loaded for this key and extra value.
        if (holder == null || holder.nativeAd == null) {
            return;
        }
        // With no target, the activity's content view is the parent.
        ViewGroup parent = target != null ? target : (ViewGroup) activity.findViewById(android.R.id.content);
        View root = parent.findViewById(R.id.native_root);
        // A layout with an ATNativeAdView under id native_root supplies the ad view, and nothing
        // is added to the parent.
        if (root instanceof ATNativeAdView) {
            holder.adView = (ATNativeAdView) root;
        } else {
            if (holder.adView == null) {
                holder.adView = new ATNativeAdView(activity);
            }
            // The reused view is detached first, because addView throws IllegalStateException for
            // a child that already has a parent.
            ViewUtil.removeFromParent(holder.adView);
            parent.addView(holder.adView);
        }
        NativeAd nativeAd = holder.nativeAd;
        nativeAd.setNativeEventListener(holder.listener);
        nativeAd.setDislikeCallbackListener(new AnythinkDislikeListener(holder));
        ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();
        View infoRoot = parent.findViewById(R.id.native_info_root);
        // Asset views are bound only for a self-rendered (non-express) ad when the layout has
        // native_info_root; otherwise the ad renders into the ad view alone.
        if (!nativeAd.isNativeExpress() && infoRoot != null) {
            NativeAdBinder.bindNativeView(activity, nativeAd.getAdMaterial(), infoRoot, prepareInfo, true);
            nativeAd.renderAdContainer(holder.adView, infoRoot);
        } else {
            nativeAd.renderAdContainer(holder.adView, null);
        }
        holder.adView.setVisibility(View.VISIBLE);
        // prepare runs last, after rendering and visibility, with prepareInfo as filled by
        // bindNativeView or as it was created.
        nativeAd.prepare(holder.adView, prepareInfo);
    }
}
