/*
 * Adapts one ad model to the IAdLoader interface and passes every ad callback on to an AdGroup.
 * Load, Show, Close, IsAdShowing and isLoaded look the model up again on each call, by library
 * type and ad type. When no model is registered for that pair, the calls do nothing and the
 * queries return false. Load hands this wrapper to the model as its listener, so the model's
 * callbacks come back through the OnAd methods here. The listener field must therefore be set
 * before any ad starts loading.
 */
package app.ad2;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.group.AdGroup;

import app.renronix.RenroNix;

import app.util.LogHelper;

import java.util.Map;

import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.logic.loader.IAdLoader;
import t.sdk.tp.logic.model.AdLibType;
import t.sdk.tp.logic.model.TpAdType;

public final class AdWrapper implements IAdListener, IAdLoader {

    /**
     * Receives every forwarded callback; it is used without a null check, so it must be assigned
     * before Load.
     */
    public AdGroup listener;
    /**
     * Passed with adUnitId on every model call so the model can tell which ad is meant.
     */
    public String adKey;
    public String adUnitId;
    public AdLibType adLibType;
    public TpAdType adType;

    @Override
    public void Close(Activity activity) {
        if (this.getAdModel() != null) {
            this.getAdModel().CloseAD(this.adUnitId, this.adKey);
        }
    }

    @Override
    public boolean IsAdShowing() {
        return this.getAdModel() != null && this.getAdModel().IsAdShowing(this.adUnitId, this.adKey);
    }

    @Override
    public void Load(Activity activity, String placementId, ViewGroup adContainer) {
        if (this.getAdModel() != null) {
            // Passing this wrapper as the callback target routes the model's events through the
            // methods below to the AdGroup listener.
            this.getAdModel().LoadAD(activity, this.adUnitId, this.adKey, placementId, adContainer, this);
        }
    }

    @Override
    public void OnAdClick(String placementId, ThirdAdReportInfo adReportInfo) {
        this.listener.OnAdClick(placementId, adReportInfo);
    }

    @Override
    public void OnAdClose(String placementId, ThirdAdReportInfo adReportInfo, boolean isEnded) {
        this.listener.OnAdClose(placementId, adReportInfo, isEnded);
    }

    @Override
    public void OnAdFail(String placementId, String errorMsg) {
        LogHelper.log(this.getClass().getSimpleName() + " OnAdFail:" + placementId);
        this.listener.OnAdFail(placementId, errorMsg);
    }

    @Override
    public void OnAdGroupLoadStart(String placementId) {
        this.listener.OnAdGroupLoadStart(placementId);
    }

    @Override
    public void OnAdImpression(String placementId, ThirdAdReportInfo adReportInfo) {
        this.listener.OnAdImpression(placementId, adReportInfo);
    }

    @Override
    public void OnAdImpressionFaild(String placementId, ThirdAdReportInfo adReportInfo, String errorMsg) {
        this.listener.OnAdImpressionFaild(placementId, adReportInfo, errorMsg);
    }

    @Override
    public void OnAdLoad(String placementId, ThirdAdReportInfo adReportInfo) {
        LogHelper.log(this.getClass().getSimpleName() + " OnAdLoad:" + placementId);
        this.listener.OnAdLoad(placementId, adReportInfo);
    }

    @Override
    public void OnReward(String placementId, ThirdAdReportInfo adReportInfo) {
        this.listener.OnReward(placementId, adReportInfo);
    }

    @Override
    public void Show(Activity activity, ViewGroup adContainer) {
        if (this.getAdModel() != null) {
            this.getAdModel().ShowAD(activity, this.adUnitId, this.adKey, adContainer);
        }
    }

    public iAdModel getAdModel() {
        // The lookup is two-level, first by adLibType and then by adType, and returns null if
        // either key is absent.
        if (RenroNix.modelsByType.containsKey(this.adLibType) && ((Map) RenroNix.modelsByType.get(this.adLibType)).containsKey(this.adType)) {
            return (iAdModel) ((Map) RenroNix.modelsByType.get(this.adLibType)).get(this.adType);
        }
        return null;
    }

    @Override
    public boolean isLoaded() {
        return this.getAdModel() != null && this.getAdModel().IsAdLoaded(this.adUnitId, this.adKey);
    }

}
