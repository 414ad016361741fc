/*
 * Singleton that tracks native cards by ad unit id in the cards map and implements iAdModel's
 * load, show, close and state queries on top of them. The status queries read NativeCard flags and
 * views directly. Load, show and close work is wrapped in task objects and posted to the UI thread
 * through ThreadUtils.runOnUiThread. CloseAD, LoadAD and IsAdLoaded stop early when
 * MaxMgr.hasInited() is false, and LoadAD consults IsAdLoaded and IsADLoading so that a unit
 * already loaded or in flight is not requested again.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.app.hct00i00i00I0_2;
import androidx.emoji2.text.hct00i0000Ii_2;

import com.applovin.impl.AdLoadTask;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.HashMap;

import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.ad.max.MaxMgr;
import util.LogHelper;

public final class AdManager implements iAdModel {
    /**
     * Built in the static block with an empty cards map, so every caller shares this one object.
     */
    public static final AdManager instance;
    public HashMap cards;

    static {
        AdManager manager = new AdManager();
        manager.cards = new HashMap();
        instance = manager;
    }

    /**
     * Returns the card stored for adUnitId, or null when the id has no entry.
     */
    public final NativeCard getCard(String adUnitId) {
        if (this.cards.containsKey(adUnitId)) {
            return (NativeCard) this.cards.get(adUnitId);
        }
        return null;
    }

    @Override
    public final void CloseAD(String adUnitId, String adType) {
        if (!MaxMgr.hasInited()) {
            return;
        }

        // The close work runs on the UI thread rather than on the caller's thread.
        hct00i00i00I0_2 closeTask = new hct00i00i00I0_2(24, this, adUnitId);
        ThreadUtils.runOnUiThread(closeTask);
    }

    @Override
    public final boolean IsADLoading(String adUnitId, String adType) {
        NativeCard card = getCard(adUnitId);
        // Reads only the card's loading flag; unlike IsAdLoaded it does not require the SDK to be
        // initialized, and an unknown unit reports false.
        return card != null && card.loading;
    }

    @Override
    public final boolean IsAdLoaded(String adUnitId, String adType) {
        if (MaxMgr.hasInited()) {
            NativeCard card = getCard(adUnitId);

            // True only when a card exists, holds a MaxAd and has its loaded flag set;
            // NativeCard.destroy clears ad, which alone makes this false again.
            return (card == null || card.ad == null || !card.loaded) ? false : true;
        }
        return false;
    }

    @Override
    public final boolean IsAdShowing(String adUnitId, String adType) {
        NativeCard card = getCard(adUnitId);

        // Visibility 0 is View.VISIBLE, so a loaded card whose view is still GONE counts as not
        // showing.
        return (card == null || card.adView == null || card.adView.getVisibility() != 0) ? false : true;
    }

    @Override
    public final void LoadAD(android.app.Activity activity, String adUnitId, String adType, String currentPage, ViewGroup container, IAdListener listener) {

        // Without an initialized SDK, the listener, if one is given, is told of the failure
        // synchronously and nothing is queued.
        if (!MaxMgr.hasInited()) {
            LogHelper.logDebug("RequireBigCard: ");

            if (listener != null) {
                listener.OnAdFail(adUnitId, "Max Not Inited");
            }
            return;
        }

        // These two guards make repeated LoadAD calls for the same unit no-ops while its card is
        // loaded or its request is in flight.
        if (IsAdLoaded(adUnitId, adType))
            return;

        if (IsADLoading(adUnitId, adType))
            return;

        AdLoadTask loadTask = new AdLoadTask(this, adUnitId, container, listener, activity, 8);
        ThreadUtils.runOnUiThread(loadTask);
    }

    @Override
    public final void ShowAD(Activity activity, String adUnitId, String adType, ViewGroup container) {
        if (!MaxMgr.hasInited()) {
            LogHelper.logDebug("RequireInterstitial: ");
        }

        // IsAdLoaded is false while the SDK is uninitialized, so in that case the debug log above
        // is the only effect.
        if (!IsAdLoaded(adUnitId, adType)) {
            return;
        }
        hct00i0000Ii_2 showTask = new hct00i0000Ii_2(this, 21, adUnitId, container);
        ThreadUtils.runOnUiThread(showTask);
    }
}
