/*
 * Bridges the ad SDK's ITpAdListener callbacks to per-event handler fields. Each SDK callback
 * checks its matching public field and, if it is set, passes the SDK's arguments on to it; if it
 * is null, the event is dropped. The fields start null and are assigned from outside. The next
 * callback uses whatever handler is set at that moment. adType is stored next to the handlers but
 * does not decide which handler runs.
 */
package ad.control;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.third.ad.model.AdType;

import java.util.Objects;

import t.sdk.api.ITpAdListener;

/**
 * 广告回调接口适配器，相应回调代码有效
 */
public final class AdListenerAdapter implements ITpAdListener {
    public AdType adType;

    /**
     * Both close handlers take four arguments: onAdClose gets the SDK's reward flag as its fourth,
     * while onAdCloseDetailed gets an error message.
     */
    public TpAction.Action4 onAdClose;
    public TpAction.Action4 onAdCloseDetailed;
    public TpAction.Action3 onAdClick;
    public TpAction.Action3 onAdFail;
    public TpAction.Action3 onAdImpression;
    public TpAction.Action3 onReward;

    public TpAction.Action2 onAdLoad;
    public TpAction.Action2 onAdGroupLoadStart;

    @Override
    public final void OnAdClick(String currentAdsType, String adUnitId, String stageId) {
        Objects.toString(adType);

        if (onAdClick != null) {
            onAdClick.Invoke(currentAdsType, adUnitId, stageId);
        }
    }

    @Override
    public final void OnAdClose(String adsType, String adUnitId, String stageId, boolean haveEarnedReward) {
        Objects.toString(adType);

        if (onAdClose != null) {
            onAdClose.Invoke(adsType, adUnitId, stageId, haveEarnedReward);
        }

    }

    @Override
    public final void OnAdFail(String adsType, String adUnitId, String errorMsg) {
        Objects.toString(adType);

        if (onAdFail != null) {
            onAdFail.Invoke(adsType, adUnitId, errorMsg);
        }

    }

    @Override
    public final void OnAdGroupLoadStart(String adsType, String stageId) {
        Objects.toString(adType);

        if (onAdGroupLoadStart != null) {
            onAdGroupLoadStart.Invoke(adsType, stageId);
        }

    }

    @Override
    public final void OnAdImpression(String adsType, String adUnitId, String stageId) {
        Objects.toString(adType);

        if (onAdImpression != null) {
            onAdImpression.Invoke(adsType, adUnitId, stageId);
        }

    }

    /**
     * A show that failed goes to onAdCloseDetailed, the four-string handler that showAd's callers
     * give for it, so they learn that no close will follow.
     */
    @Override
    public final void OnAdImpressionFaild(String adsType, String adUnitId, String stageId, String errorMsg) {
        Objects.toString(adType);

        // onAdCloseDetailed is called from nowhere else in this class, so it fires only on
        // impression failures and never on a normal close, which goes to onAdClose.
        if (onAdCloseDetailed != null) {
            onAdCloseDetailed.Invoke(adsType, adUnitId, stageId, errorMsg);
        }
    }

    @Override
    public final void OnAdLoad(String adsType, String stageId, String adUnitId) {
        Objects.toString(adType);

        if (onAdLoad != null) {
            // onAdLoad receives only the ad type and the stage id; the adUnitId, which the SDK
            // passes last here, is not forwarded.
            onAdLoad.Invoke(adsType, stageId);
        }

    }

    @Override
    public final void OnReward(String adsType, String adUnitId, String stageId) {
        Objects.toString(adType);

        if (onReward != null) {
            onReward.Invoke(adsType, adUnitId, stageId);
        }
    }
}
