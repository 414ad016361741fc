package com.applovin.impl.adview;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

/** The app's listener for the AdMob ad inspector (kind 28: TpApi.IntegrationChecking); it logs the close. */
public final class AdInspectorCloseLogger implements OnAdInspectorClosedListener {
    public final int kind;

    public AdInspectorCloseLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError error) {
        LogUtils.d("AdInspector closed", error);
    }
}
