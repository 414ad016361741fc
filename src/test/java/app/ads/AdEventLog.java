/*
 * Records each IAdListener callback as a short string in events, in call order, and keeps the last
 * non-null ThirdAdReportInfo in lastReport. The model tests compare the whole events list and read
 * fields of that last report.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import t.sdk.api.ThirdAdReportInfo;
import t.sdk.tp.ad.IAdListener;

/** Test listener: records each callback a model sends, in order, with the last report. */
public final class AdEventLog implements IAdListener {
    public final List<String> events = new ArrayList<>();
    public ThirdAdReportInfo lastReport;

    /**
     * Callbacks with no report (fail, start) pass null and leave lastReport as it was.
     */
    private void add(String event, ThirdAdReportInfo info) {
        events.add(event);
        if (info != null) {
            lastReport = info;
        }
    }

    @Override
    public void OnAdLoad(String key, ThirdAdReportInfo info) {
        add("load", info);
    }

    @Override
    public void OnAdFail(String key, String error) {
        // The error text is part of the entry, for example fail:no fill.
        add("fail:" + error, null);
    }

    @Override
    public void OnAdGroupLoadStart(String key) {
        add("start", null);
    }

    @Override
    public void OnAdImpression(String key, ThirdAdReportInfo info) {
        add("impression", info);
    }

    @Override
    public void OnAdImpressionFaild(String key, ThirdAdReportInfo info, String error) {
        add("impressionFailed", info);
    }

    @Override
    public void OnAdClick(String key, ThirdAdReportInfo info) {
        add("click", info);
    }

    @Override
    public void OnAdClose(String key, ThirdAdReportInfo info, boolean complete) {
        // complete is part of the entry, so tests can tell close:true apart from close:false.
        add("close:" + complete, info);
    }

    @Override
    public void OnReward(String key, ThirdAdReportInfo info) {
        add("reward", info);
    }
}
