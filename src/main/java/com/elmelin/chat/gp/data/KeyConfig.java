/*
 * Holds application key and identifier strings, loaded once from a raw resource and cached in a
 * static field. The first inst() call reads the resource, decodes it when it is not already JSON,
 * and maps it onto the public fields by name with Gson; later calls return the cached object.
 */
package com.elmelin.chat.gp.data;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.elmelin.chat.gp.R;

import codec.ConfigCodec;

@Keep
public class KeyConfig {
    private static KeyConfig _config = null;

    public String TopOnAppId;
    public String TopOnAppKey;
    public String TopOnAppOpenKey;
    public String TopOnBannerKey;
    public String TopOnIntKey;
    public String TopOnNativeKey;
    public String TopOnRewardKey;

    public String AdmobAppId;
    public String AdmobAppOpenKey;
    public String AdmobBannerKey;
    public String AdmobIntKey;
    public String AdmobNativeKey;
    public String AdmobRewardKey;

    public String THINK_APPCODE;
    public String THINK_APPID;
    public String THINK_URL;
    public String RC_Key;
    public String Tenjin_ApiKey;

    public static KeyConfig inst() {
        if (_config == null) {
           String str = ResourceUtils.readRaw2String(R.raw.key);
           // The raw config is either plain JSON or an encoded form of it
           if (!ConfigCodec.isJsonObjectOrArray(str)) {
               str = ConfigCodec.decryptDefault(str);
           }
            // Gson fills fields whose JSON keys match the field names exactly, so a key absent
            // from the data leaves its field null.
            _config = GsonUtils.fromJson(str, KeyConfig.class);
        }
        return _config;
    }
}
