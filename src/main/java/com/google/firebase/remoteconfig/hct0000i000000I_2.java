package com.google.firebase.remoteconfig;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.hct00i000ii_2;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elmelin.chat.gp.R;
import com.elmelin.chat.gp.common.utils.DialogUtils;
import com.elmelin.chat.gp.server.model.ChatInfo;
import com.elmelin.chat.gp.server.model.GirlInfo;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.third.safety.model.CheckEnvResult;

import java.util.List;

import app.ad.launch.EnvironmentCheckStep;
import app.chat.ads.GirlClickListener;
import app.config2.AppSettings;
import app.core.DeviceInfo;
import app.tracking.TenjinTracker;
import t.securit.api.SecuritApi;
import t.securit.api.model.SecuritConfig;
import t.securit.api.model.WithBool;
import t.securit.api.model.WithString;
import tp.ad.kwai.api.KwaiAD;
import tp.ad.kwai.api.KwaiSDK;
import tp.ad.kwai.model.AdFormat;
import tp.ad.kwai.server.PostInfo;
import tp.ad.kwai.utils.NetworkUtils;

/**
 * One callback class for several call sites (the app's own class under this package); kind picks
 * the case:
 * 4 (activity, EnvironmentCheckStep, launch action): the environment check's result, kept on the
 * Tenjin tracker, then the launch goes on;
 * 5 (Kwai load action, unit id, format): after the country lookup, fetches the GAID, then loads;
 * 8 (activity, girl, chat message): sets up the chat's report dialog; Report goes on in
 * GirlClickListener, No and close dismiss it;
 * 10 (SecuritConfig, context, WithBool): applies the config's rules to a CheckEnv result JSON;
 * 11 (KwaiAD, unit id, format): posts the ad request, and hands the reply to KwaiAD.
 */
public final class hct0000i000000I_2 implements TpAction.Action, WithString, DialogUtils.OnCustomListener {
    /** Path of the ad request under the Kwai server root. */
    static final String AD_PATH = "/ad/load";

    public final int kind;
    public final Object hct0000i000000I;
    public final Object hct000i00000iI;
    public final Object hct000i00000I0;

    public hct0000i000000I_2(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.hct0000i000000I = first;
        this.hct000i00000iI = second;
        this.hct000i00000I0 = third;
    }

    @Override
    public void Invoke(Object value) {
        switch (kind) {
            case 4: {
                CheckEnvResult result = (CheckEnvResult) value;
                TenjinTracker tracker = TenjinTracker.Companion.getLazyPrefs().get();
                tracker.setSimulator(result.IsRunEmu);
                tracker.setAndroidDeviceDebuggable(result.isOpenDebug);
                LogUtils.d("CheckEnv: " + GsonUtils.toJson(result));
                ((EnvironmentCheckStep) hct000i00000iI).checkReferrerSource((TpAction.Action) hct000i00000I0);
                break;
            }
            case 5: {
                Boolean success = (Boolean) value;
                DeviceInfo device = DeviceInfo.factory.get();
                device.requestAdId(() -> KwaiSDK.onGaidReceived((TpAction.Action) hct0000i000000I, success, device.getCachedId()));
                break;
            }
            case 11: {
                AdFormat format = (AdFormat) hct000i00000I0;
                String body = PostInfo.Create((String) hct000i00000iI, format == AdFormat.Reward ? 1 : 0).toString();
                try {
                    NetworkUtils.postJson(AppSettings.label + AD_PATH, body, true, null, this::Invoke);
                } catch (Exception e) {
                    // A URL the client refuses fails the load like a failed request.
                    Invoke(false, e.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    /** Case 8: the report dialog's view. */
    @Override
    public void SetUpCustom(Dialog dialog, View view) {
        hct00i000ii_2 binding = new hct00i000ii_2((ViewGroup) view, 8, view.findViewById(R.id.cb_delete_msg), false);
        view.findViewById(R.id.btn_yes).setOnClickListener(new GirlClickListener(binding,
                (FragmentActivity) hct0000i000000I, dialog, (GirlInfo) hct000i00000iI, (ChatInfo) hct000i00000I0));
        View.OnClickListener close = v -> dialog.dismiss();
        view.findViewById(R.id.btn_no).setOnClickListener(close);
        view.findViewById(R.id.btn_close).setOnClickListener(close);
    }

    /** Case 11: the ad server's reply. */
    public void Invoke(Boolean success, String text) {
        KwaiAD.invokeLoadAd((KwaiAD) hct0000i000000I, (String) hct000i00000iI, (AdFormat) hct000i00000I0, success, text);
    }

    /** Case 10: the CheckEnv result JSON; calls back true when a configured rule bans the user. */
    @Override
    public void Call(String envJson) {
        SecuritConfig config = (SecuritConfig) hct0000i000000I;
        CheckEnvResult env = GsonUtils.fromJson(envJson, CheckEnvResult.class);
        boolean ban = false;
        if (config != null && env != null) {
            ban = (config.BanRoot && env.IsRooted) || (config.BanDebug && env.isOpenDebug)
                    || (config.BanVpn && env.IsVpnOpen) || (config.BanGaidChanged && env.IsGaidChanged)
                    || (config.BanEmulator && env.IsRunEmu) || (config.BanVirtual && env.IsRunVirtual);
            if (!ban && config.ScriptPackages != null) {
                List<String> apps = GsonUtils.fromJson(SecuritApi.GetAppList((Context) hct000i00000iI),
                        GsonUtils.getListType(String.class));
                if (apps != null) {
                    for (String app : apps) {
                        if (config.ScriptPackages.contains(app.split("\\|")[0])) {
                            ban = true;
                        }
                    }
                }
            }
        }
        WithBool callback = (WithBool) hct000i00000I0;
        if (callback != null) {
            callback.Call(ban);
        }
    }
}
