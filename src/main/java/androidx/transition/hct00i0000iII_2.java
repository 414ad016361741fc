package androidx.transition;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elmelin.chat.gp.third.safety.model.CheckEnvResult;
import com.elmelin.chat.gp.third.safety.model.EmulatorCheckInfo;

import java.util.HashMap;

import org.json.JSONObject;

import t.securit.api.model.WithString;

import analytics.EventTracker;
import app.girls.PrefsHolder;
import com.elmelin.chat.gp.common.msg.MsgAction;
import com.elmelin.chat.gp.data.PrefsInfo;
import app.core.DeviceInfo;

/**
 * The app's own callbacks merged under this foreign name (R8): kind picks the case, first and
 * second are what the case captured.
 */
public final class hct00i0000iII_2 implements TpAction.ActionVoid, TpAction.Action, WithString, Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public hct00i0000iII_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void Invoke() {
        switch (kind) {
            case 11:
                // An analytics event: (name, properties).
                EventTracker.send((String) first, (HashMap<String, Object>) second);
                break;
            case 17: {
                // A photo's rewarded unlock was earned: (url, callback) saves the url among the
                // unlocked photos, then runs the callback.
                PrefsInfo prefs = PrefsHolder.getInstance().getPrefs();
                if (!prefs.girlPhotoUnlockUrls.contains((String) first)) {
                    prefs.girlPhotoUnlockUrls.add((String) first);
                    PrefsHolder.saveAppData();
                }
                ((TpAction.ActionVoid) second).Invoke();
                break;
            }
            case 24: {
                // A settings row after its "MyInfo_Click_<Type>" ad: (ActivitySetting.Type,
                // ActivitySetting) does the row's action.
                com.elmelin.chat.gp.ui.setting.ActivitySetting setting = (com.elmelin.chat.gp.ui.setting.ActivitySetting) second;
                switch ((com.elmelin.chat.gp.ui.setting.ActivitySetting.Type) first) {
                    case LANGUAGE:
                        com.blankj.utilcode.util.ActivityUtils.startActivity(com.elmelin.chat.gp.ui.setting.ActivitySelectLanguage.class);
                        break;
                    case NOTIFICATION:
                        com.blankj.utilcode.util.ActivityUtils.startActivity(com.elmelin.chat.gp.ui.setting.PushPermissionActivity.class);
                        break;
                    case CONTACT_US:
                        app.core.FeedbackHelper.sendFeedbackEmail(
                                app.config4.ProductConfigStore.store.get().config().contactEmail, "", "");
                        break;
                    case RATE_US:
                        app.core.RateDialogHelper.INSTANCE.showRateDialog(setting, "Setting", true);
                        break;
                    case PRIVACY_POLICY:
                        app.core.FeedbackHelper.openLink("https://app.example/privacy", true);
                        break;
                    default:
                        // REDEEM: the code dialog, set up by ActionDispatcher 3.
                        app.core.LoadingDialog.show(setting, com.elmelin.chat.gp.R.layout.dialog_redeem_code,
                                com.elmelin.chat.gp.third.ad.model.AdType.MREC_Dialog_Mini,
                                com.elmelin.chat.gp.third.ad.model.NativeAdUIType.layout_mrec_mini,
                                new app.ad.launch.ActionDispatcher(setting, 3), "RedeemDialog", true, null,
                                com.elmelin.chat.gp.R.style.dialogWindowAnim);
                        break;
                }
                break;
            }
            case 28:
                // A message action run with its data: (MsgAction, data).
                ((MsgAction) first).Invoke(second);
                break;
            case 23: {
                // A chat photo was unlocked: (AdViewHolder, ChatInfo) binds its row again, unblurred and without the ad flag.
                chat.adapter.AdViewHolder holder = (chat.adapter.AdViewHolder) first;
                holder.getOwner().notifyItemChanged(holder.getBindingAdapterPosition());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void Invoke(Object value) {
        switch (kind) {
            case 15:
                // The advertising id arrived: (DeviceInfo, ActionVoid) keeps it, then runs the action.
                ((DeviceInfo) first).setCachedId((String) value);
                ((TpAction.ActionVoid) second).Invoke();
                break;
            case 20: {
                // The emulator check's info (JSON) completes the launch's environment result
                // (CheckEnvResult, whose root, ADB and VPN flags are set), which is reported and
                // handed on (second).
                EmulatorCheckInfo info = GsonUtils.fromJson((String) value, EmulatorCheckInfo.class);
                CheckEnvResult result = (CheckEnvResult) first;
                result.IsRunEmu = info.isEmulator;
                result.EmuCheckReason = info.reason;
                EventTracker.track("CheckEnv", "result", GsonUtils.toJson(result));
                ((TpAction.Action) second).Invoke(result);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void Call(String value) {
        switch (kind) {
            case 14:
                // The virtual-space check's "true"/"false": (CheckEnvResult, WithString).
                t.securit.api.SecuritApi.onVirtualChecked((CheckEnvResult) first, (WithString) second, value);
                break;
            case 21:
            case 26: {
                // The emulator probe's answer, its reason or null when it found none:
                // (EmulatorCheckInfo, next) gets the info as JSON either way.
                EmulatorCheckInfo info = (EmulatorCheckInfo) first;
                if (value != null && !value.isEmpty()) {
                    info.isEmulator = true;
                    info.reason = value;
                }
                String json = GsonUtils.toJson(info);
                if (kind == 21) {
                    ((TpAction.Action) second).Invoke(json);
                } else if (second != null) {
                    ((WithString) second).Call(json);
                }
                break;
            }
            case 25: {
                // The advertising info (JSON, or null without one): (Context, WithString) gets
                // "true" when the id differs from the first one seen here.
                String gaid = "";
                try {
                    gaid = new JSONObject(value).optString("hct000i00000iI", "");
                } catch (Exception ignored) {
                }
                SPUtils prefs = SPUtils.getInstance();
                String firstGaid = prefs.getString("SecuritFirstGaid", "");
                if (firstGaid.isEmpty() && !gaid.isEmpty()) {
                    prefs.put("SecuritFirstGaid", gaid);
                    firstGaid = gaid;
                }
                boolean changed = !gaid.isEmpty() && !gaid.equals(firstGaid);
                ((WithString) second).Call(String.valueOf(changed));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Kind 16 (TpApi.Init: first = the application context, second = its InitListener), called once
     * the config is parsed: the libraries the config names start with their models registered, each
     * placement gets its group managers, then the listener hears once the models are in.
     */
    public void OnCall(boolean ok) {
        switch (kind) {
            case 16: {
                t.sdk.api.RemoteConfig remoteConfig = config.ConfigHolder.instance.remoteConfig;
                app.renronix.RenroNix.initLibs((android.content.Context) first, remoteConfig);
                if (remoteConfig != null) {
                    app.group.GroupRegistry.instance.fill(remoteConfig);
                }
                app.renronix.RenroNix.initialized = true;
                com.blankj.utilcode.util.ThreadUtils.executeByCached(
                        new app.group.InitWaitTask((t.sdk.tp.ad.InitListener) second, ok && remoteConfig != null));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 27:
                // A Kwai result handed on: (Action, Boolean).
                ((TpAction.Action) first).Invoke(second);
                break;
            default:
                break;
        }
    }
}
