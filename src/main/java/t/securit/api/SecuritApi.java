/*
 * Static helpers that probe the device and network and report through string callbacks or return
 * values. CheckEnv fills a CheckEnvResult step by step: root, ADB and VPN status are set within
 * the call, then the GAID check starts. handleGaidResult stores its result and starts the emulator
 * check, handleEmulatorResult stores that and starts the virtual-space check, and
 * handleVirtualResult hands the finished JSON to the caller's callback. The remaining methods are
 * single queries for accessibility services, the install referrer and telephony details.
 */
package t.securit.api;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.LocalServerSocket;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import androidx.transition.hct00i0000iII_2;

import com.android.installreferrer.api.InstallReferrerClient;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import app.dots.CallbackHub;
import app.system.SystemProps;
import com.elmelin.chat.gp.third.safety.model.CheckEnvResult;
import com.elmelin.chat.gp.third.safety.model.EmulatorCheckInfo;

import security.check.EnvCheckCallback;

import rootcheck.RootCheckState;

import app.ui.callbacks.BackgroundTask;

import virtualcheck.VirtualSpaceChecker;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import t.securit.api.model.SecuritConfig;
import t.securit.api.model.WithBool;
import t.securit.api.model.WithString;

public class SecuritApi {

    /**
     * 检测环境是否存在风险、包括debug、vpn、root、gaid、模拟器、虚拟机
     *
     * @param context  Context
     * @param callback 回调
     */
    public static void CheckEnv(Context context, WithString callback) {
        final CheckEnvResult checkEnvResult = new CheckEnvResult();
        checkEnvResult.IsRooted = HasRoot();
        checkEnvResult.isOpenDebug = IsOpenDevelopMode(context);
        boolean isVpnUsed = false;
        // A VPN is assumed when an interface that is up and has at least one address is named
        // tun0, tun1 or ppp0; any Throwable during the scan leaves the answer false.
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    Log.d("SecuritUtils", "isVpnUsed() NetworkInterface Name: " + intf.getName());
                    if ("tun0".equals(intf.getName()) || "tun1".equals(intf.getName()) ||
                            "ppp0".equals(intf.getName())) {
                        isVpnUsed = true;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        checkEnvResult.IsVpnOpen = isVpnUsed;
        // The GAID, emulator and virtual fields are not set here; the handlers further down fill
        // them.
        WithString gaidCallback = new EnvCheckCallback(checkEnvResult, context, callback, 1);
        IsGaidChanged(context, gaidCallback);
    }

    /**
     * 检测Root或Script
     *
     * @param context       Context
     * @param callback      回调
     * @param configContent 配置内容
     */
    public static void CheckRootOrScript(Context context, WithBool callback, String configContent) {
        // An empty config argument falls back to securityConfig.json from the assets; the parsed
        // SecuritConfig goes, with the caller's callback, into the callback object passed to
        // CheckEnv.
        if (StringUtils.isEmpty(configContent)) {
            configContent = ResourceUtils.readAssets2String("securityConfig.json");
        }
        SecuritConfig securityConfig = GsonUtils.fromJson(configContent, SecuritConfig.class);
        LogUtils.d("config = \n" + JsonUtils.formatJson(GsonUtils.toJson(securityConfig)));
        CheckEnv(context, new com.google.firebase.remoteconfig.hct0000i000000I_2(securityConfig, 10, context, callback));
    }

    /**
     * 获取系统中正在运行的“无障碍”应用包名列表
     *
     * @param context Context
     * @return JSON 格式的应用包名列表
     */
    public static String GetAppList(Context context) {
        // Without a context the list stays null and the returned JSON is the literal null;
        // otherwise each enabled accessibility service, of any feedback type, adds an entry
        // "package|label".
        List<String> allPkg = null;
        if (context != null) {
            allPkg = new ArrayList<>();
            // The literal "accessibility" is the value of Context.ACCESSIBILITY_SERVICE, hence the
            // lint suppression.
            @SuppressLint("WrongConstant") AccessibilityManager accessibilityManager =
                    (AccessibilityManager) context.getApplicationContext().getSystemService("accessibility");
            List<AccessibilityServiceInfo> serviceInfos =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            PackageManager pm = context.getPackageManager();

            for (AccessibilityServiceInfo info : serviceInfos) {
                String pkgName = info.getResolveInfo().serviceInfo.packageName;
                CharSequence appName = info.getResolveInfo().loadLabel(pm);
                String appNameStr = appName.toString();
                allPkg.add(pkgName + "|" + appNameStr);
            }
        }
        return GsonUtils.toJson(allPkg);
    }


    /**
     * 获取握手信息和点击信息
     *
     * @param context  Context
     * @param callback 回调
     */
    public static void GetReferrerUrl(Context context, WithString callback) {
        // Opens a connection to the Play install referrer service; the listener object is given
        // the client and the callback.
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new CallbackHub(11, referrerClient, callback));
    }

    /**
     * 是否存在Root权限
     *
     * @return 是否存在Root权限
     */
    public static boolean HasRoot() {
        // RootCheckState.rootState caches the answer: 1 returns true at once, 0 returns false at
        // once, and any other value runs the su probe below and stores 1 or 0.
        int i = RootCheckState.rootState;
        if (i == 1) {
            return true;
        } else if (i != 0) {
            String[] pathList = new String[]{
                    "/system/bin/",
                    "/system/xbin/",
                    "/system/sbin/",
                    "/sbin/",
                    "/vendor/bin/"
            };

            try {
                for(String path : pathList) {
                    // An su binary in any of these directories counts as root; an exception stops
                    // the probe and the state is set to 0.
                    if (new File(path + "su").exists()) {
                        RootCheckState.rootState = 1;
                        return true;
                    }
                }
            } catch (Exception ignore) {

            }
            RootCheckState.rootState = 0;
        }
        return false;
    }

    /**
     * 检测GAID是否发生变化
     *
     * @param context  Context
     * @param callback 回调
     */
    public static void IsGaidChanged(Context context, WithString callback) {
        // Runs a BackgroundTask on a new thread and returns without waiting for it.
        hct00i0000iII_2 gaidCallback = new hct00i0000iII_2(25, context, callback);
        new Thread(new BackgroundTask(1, context, gaidCallback)).start();
    }

    /**
     * 检查是否开启了ADB调试
     *
     * @return true/false
     */
    public static boolean IsOpenDevelopMode(Context context) {
        // With no context and no application available, debugging is reported as on; otherwise any
        // ADB_ENABLED value above 0 means on.
        if (context == null) {
            context = Utils.getApp();
        }
        if (context == null) {
            return true;
        }

        return Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.ADB_ENABLED, 0) > 0;
    }

    /**
     * 是否运行在模拟器上
     *
     * @param context  Context
     * @param callback 回调
     */
    public static void IsRunOnEmulator(Context context, WithString callback) {
        final EmulatorCheckInfo info = new EmulatorCheckInfo();
        boolean checkRes = false;
        String cpi_abi = SystemProps.getProp("ro.product.cpu.abi");
        // An x86 ABI or ro.kernel.qemu equal to "1" decides the case at once, and both flags are
        // written into reason.
        boolean isEmulatorAbi = cpi_abi != null && !TextUtils.isEmpty(cpi_abi) && cpi_abi.contains("x86");
        String qemu = SystemProps.getProp("ro.kernel.qemu");
        boolean isQEMU = "1".equals(qemu);
        if (isEmulatorAbi || isQEMU) {
            checkRes = true;
            info.isEmulator = true;
            info.reason = "isEmulatorAbi:" + isEmulatorAbi + " isQEMU:" + isQEMU;
        }
        Log.d("SecuritUtils", "EmulatorDetector Check:" + checkRes);

        if (!checkRes) {
            // Only when the first probe finds nothing does a second check run, given info and the
            // callback wrapped together; if it returns true the callback below receives info as
            // JSON, and if false this method sends nothing itself.
            checkRes = com.facebook.imageutils.hct000i00000I_2.hct000i00000I(context, new hct00i0000iII_2(26, info, callback));
        }

        if (checkRes && callback != null) {

            callback.Call(GsonUtils.toJson(info));
        }

        Log.d("SecuritUtils", "IsRunOnEmulator: checkRes=" + checkRes);
    }

    /**
     * 是否运行在虚拟空间（VA或分身）
     *
     * @param context  Context
     * @param callback 回调
     */
    public static void IsRunOnVirtual(Context context, WithString callback) {

        // The package name gives the local socket a name shared by every copy of this app.
        String socketName = (context != null ? context : Utils.getApp()).getPackageName();
        // Double-checked creation of the shared checker, so concurrent first calls construct it
        // once.
        if (VirtualSpaceChecker.instance == null) {
            synchronized (VirtualSpaceChecker.class) {
                if (VirtualSpaceChecker.instance == null) {
                    VirtualSpaceChecker.instance = new VirtualSpaceChecker();
                }
            }
        }
        VirtualSpaceChecker checker = VirtualSpaceChecker.instance;
        boolean checkRes = false;
        // The socket is bound only once and kept in the checker. A bind failure is reported as
        // "true". Later calls, with the socket already held, report "false". The lock keeps two
        // first calls from binding the name against each other.
        synchronized (checker) {
            if (checker.serverSocket == null) {
                try {
                    // LocalServerSocket binds a name in Android's abstract socket namespace, and
                    // binding fails with an IOException when that name is already held.
                    checker.serverSocket = new LocalServerSocket(socketName);
                } catch (IOException e) {
                    if (callback != null) {
                        callback.Call("true");
                    }
                    checkRes = true;
                }
            }
        }

        if (!checkRes && callback != null) {
            // checkRes = true 是虚拟手机
            callback.Call("false");
        }
        Log.d("SecuritUtils", "IsRunOnVirtual: checkRes = " + checkRes);
    }

    /**
     * The three on*Checked methods are public entry points that pass their arguments unchanged to
     * the private handlers.
     */
    public static void onGaidChecked(CheckEnvResult checkEnvResult, Context context, WithString callback, String result) {
        handleGaidResult(checkEnvResult, context, callback, result);
    }

    public static void onEmulatorChecked(CheckEnvResult checkEnvResult, Context context, WithString callback, String result) {
        handleEmulatorResult(checkEnvResult, context, callback, result);
    }

    public static void onVirtualChecked(CheckEnvResult checkEnvResult, WithString callback, String result) {
        handleVirtualResult(checkEnvResult, callback, result);
    }

    /**
     * Each telephony getter returns an empty string when no TelephonyManager is available; the
     * context must not be null.
     */
    public static String getNetworkOperator(Context context) {
        String networkOperator = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Gives the registered network's MCC plus MNC digits.
            networkOperator = tm.getNetworkOperator();
        }
        return networkOperator;
    }

    public static String getNetworkOperatorName(Context context) {
        String networkOperatorName = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            networkOperatorName = tm.getNetworkOperatorName();
        }
        return networkOperatorName;
    }

    public static String getNetwrokCountryCode(Context context) {
        String mcc = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Despite the variable name, this is the network's ISO country code, not a numeric
            // MCC.
            mcc = tm.getNetworkCountryIso();
        }
        return mcc;
    }

    public static String getPhoneCountry(Context context) {
        try {
            // The country comes from the app's locale configuration, not from SIM or network; any
            // exception gives an empty string.
            return context.getResources().getConfiguration().locale.getCountry();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSimOperator(Context context) {
        String simOperator = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            simOperator = tm.getSimOperator();
        }
        return simOperator;
    }

    public static String getSimOperatorName(Context context) {
        String simOperatorName = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            simOperatorName = tm.getSimOperatorName();
        }
        return simOperatorName;
    }

    private static void handleGaidResult(CheckEnvResult checkEnvResult, Context context, WithString callback, String result) {
        // Boolean.parseBoolean accepts only "true", ignoring case, so any other text, null
        // included, counts as unchanged.
        boolean isGaidChanged = Boolean.parseBoolean(result);
        checkEnvResult.IsGaidChanged = isGaidChanged;

        WithString emulatorCallback = new EnvCheckCallback(checkEnvResult, context, callback, 0);
        IsRunOnEmulator(context, emulatorCallback);
    }

    private static void handleEmulatorResult(CheckEnvResult checkEnvResult, Context context, WithString callback, String result) {
        // The emulator result arrives as the JSON of an EmulatorCheckInfo, as IsRunOnEmulator
        // builds it.
        EmulatorCheckInfo info = GsonUtils.fromJson(result, EmulatorCheckInfo.class);
        checkEnvResult.IsRunEmu = info.isEmulator;
        checkEnvResult.EmuCheckReason = info.reason;

        // The virtual-space step gets a wrapper holding the partly filled result and the caller's
        // callback.
        WithString virtualCallback = new hct00i0000iII_2(14, checkEnvResult, callback);
        IsRunOnVirtual(context, virtualCallback);
    }

    private static void handleVirtualResult(CheckEnvResult checkEnvResult, WithString callback, String result) {
        // Likewise, any text but "true" counts as not virtual; the finished result is then
        // serialized and logged before delivery.
        boolean isVirtual = Boolean.parseBoolean(result);
        checkEnvResult.IsRunVirtual = isVirtual;

        String json = new Gson().toJson(checkEnvResult);
        Log.d("SecuritUtils", "CheckEnv: \n" + json);

        if (callback != null) {
            callback.Call(json);
        }
    }
}
