package app.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.text.DecimalFormat;
import java.util.UUID;

import app.core.FeedbackHelper;

/**
 * The app's log and small text helpers. Logging is off until logEnable is set (TpApi sets it).
 * encrypt/decrypt are the stored data's own round trip under FeedbackHelper's placeholder key.
 */
public class LogHelper {
    private static final String TAG = "TpSDK";

    public static boolean logEnable = false;

    protected LogHelper() {
    }

    public static void log(String msg) {
        if (logEnable) {
            LogUtils.iTag(TAG, msg);
        }
    }

    public static void logDebug(String msg) {
        if (logEnable) {
            LogUtils.dTag(TAG, msg);
        }
    }

    /** Logs the message with the name of the screen on top. */
    public static void logWithTopActivity(String msg) {
        if (logEnable) {
            Activity top = ActivityUtils.getTopActivity();
            LogUtils.iTag(TAG, "[" + (top == null ? "" : top.getClass().getSimpleName()) + "] " + msg);
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The number with at most 6 decimals and no trailing zeros, e.g. 0.0015. */
    public static String formatFloat(double value) {
        return new DecimalFormat("0.######").format(value);
    }

    /** A price with at most 6 decimals, e.g. 1.25. */
    public static String formatPrice(double value) {
        return formatFloat(value);
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** GZip then Base64. */
    public static String compress(String text) {
        return FeedbackHelper.compressToBase64(text);
    }

    public static String encrypt(String text) {
        return FeedbackHelper.encryptAes(text, new String(FeedbackHelper.keyBytes, java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The text decrypted with the placeholder key, or the text itself when it isn't encrypted with it. */
    public static String decrypt(String text) {
        return FeedbackHelper.decryptDefault(text);
    }
}
