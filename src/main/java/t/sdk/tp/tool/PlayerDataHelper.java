/*
 * Holds a typed key-value store in six maps, one per value type, kept in the shared static
 * _playerData. The store is always written whole: serialized to JSON, passed through AppUtils2
 * compress and encrypt, and put into the "TpsdkPrefs" preferences file under the class's simple
 * name. The constructor calls LoadData, and SetValue and DeleteKey save after each change.
 * SyncDataJson reverses the chain and, when a step fails, keeps the current store or makes an
 * empty one.
 */
package t.sdk.tp.tool;

import android.util.Base64;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import app.util.AppUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import ads.sdk.tp.helper.SingletonBase;

/**
 * 存档数据本地加密代理类
 */
public class PlayerDataHelper extends SingletonBase {
    /**
     * 玩家存档数据如下
     * 直接加密，转json
     */
    public static class PlayerData implements ProguardKeep {
        /**
         * 以下为系统存档
         */


        public Map<String, String> StringData = new HashMap<>();
        /**
         * One key may sit in several maps at once; lookups choose the map from the type of the
         * default value.
         */
        public Map<String, Integer> IntData = new HashMap<>();
        public Map<String, Boolean> BoolData = new HashMap<>();
        public Map<String, Float> FloatData = new HashMap<>();
        public Map<String, Double> DoubleData = new HashMap<>();
        public Map<String, Long> LongData = new HashMap<>();
    }

    /**
     * Preferences file name; the whole store is a single entry in it, keyed by SaveDataKey.
     */
    private static final String SaveDataName = "TpsdkPrefs";
    private static String SaveDataKey = PlayerDataHelper.class.getSimpleName();
    /**
     * Static and shared by all instances; GetValue creates it when null, while HasKey, SetValue
     * and DeleteKey expect LoadData to have set it.
     */
    public static PlayerData _playerData;

    public PlayerDataHelper() {
        LoadData();
    }

    public static PlayerDataHelper inst() {
        return (PlayerDataHelper) SingletonBase.getInstance(PlayerDataHelper.class);
    }

    /**
     * Saves an empty store first, then clears the whole preferences file, which also removes that
     * just-written entry.
     */
    public void DeleteAll() {
        _playerData = new PlayerData();
        SaveData();
        SPUtils.getInstance(SaveDataName).clear(true);
    }

    /**
     * 删除Key对应数据
     */
    public void DeleteKey(String key) {
        SPUtils.getInstance(SaveDataName).remove(key, true);

        // The stored value's type is unknown here, so the key is dropped from all six maps.
        _playerData.StringData.remove(key);
        _playerData.IntData.remove(key);
        _playerData.BoolData.remove(key);
        _playerData.FloatData.remove(key);
        _playerData.DoubleData.remove(key);
        _playerData.LongData.remove(key);
        SaveData();
    }


    /**
     * 获取加密json数据
     */
    public String GetDataJson() {
        // An encryption failure is caught inside and yields an empty string; serialization or
        // compression failures reach the outer catch, are logged when AppUtils2.logEnable is set,
        // and also give an empty string. Saving that empty string makes the next LoadData start
        // with a new store.
        try {
            String json = GsonUtils.toJson(_playerData);
            String zip = AppUtils2.compress(json);
            String data = "";
            try {
                data = AppUtils2.encrypt(zip);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        } catch (Exception e) {
            String log = "GetDataJson Error:\n" + e.toString();
            if (AppUtils2.logEnable) {
                LogUtils.eTag("LogUtils", log);
            }
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The runtime type of defaultValue selects the map: GetValue("k", 0) reads IntData but
     * GetValue("k", 0L) reads LongData, so a value stored as an Integer is not found with a Long
     * default. A null default or an unsupported type matches no map and is returned as is.
     */
    public <T> T GetValue(String key, T defaultValue) {
        if (_playerData == null) {
            _playerData = new PlayerData();
        }

        Object value = null;
        if(defaultValue instanceof String)
        {
            value = _playerData.StringData.get(key);
        }
        else if(defaultValue instanceof Integer)
        {
            value = _playerData.IntData.get(key);
        }
        else if(defaultValue instanceof Boolean)
        {
            value = _playerData.BoolData.get(key);
        }
        else if(defaultValue instanceof Float)
        {
            value = _playerData.FloatData.get(key);
        }
        else if(defaultValue instanceof Double)
        {
            value = _playerData.DoubleData.get(key);
        }
        else if(defaultValue instanceof Long)
        {
            value = _playerData.LongData.get(key);
        }
        if(value != null){
            return (T)value;
        }

        return defaultValue;
    }

    /**
     * True if any one of the six maps holds the key, whatever its type.
     */
    public boolean HasKey(String key){
        if(_playerData.StringData.containsKey(key)){
            return true;
        }
        if(_playerData.IntData.containsKey(key)){
            return true;
        }
        if(_playerData.BoolData.containsKey(key)){
            return true;
        }
        if(_playerData.FloatData.containsKey(key)){
            return true;
        }
        if(_playerData.DoubleData.containsKey(key)){
            return true;
        }
        if(_playerData.LongData.containsKey(key)){
            return true;
        }
        return false;
    }

    /**
     * An absent entry gives a new empty store; otherwise decoding goes to SyncDataJson, whose
     * SaveLocal flag only appears in its log line.
     */
    public void LoadData() {
        String jsonData = SPUtils.getInstance(SaveDataName).getString(SaveDataKey, "");
        if (jsonData.isEmpty()) {
            _playerData = new PlayerData();
        } else {
            SyncDataJson(jsonData, false);
        }
    }

    public void SaveData() {
        String strData = GetDataJson();
        SPUtils.getInstance(SaveDataName).put(SaveDataKey, strData, true);
    }

    /**
     * The value's runtime type picks the map; an unsupported type is only logged, yet SaveData
     * still rewrites the whole store.
     */
    public <T> void SetValue(String key, T value) {
        if(value instanceof String)
        {
            _playerData.StringData.put(key, (String) value);
        }
        else if(value instanceof Integer)
        {
            _playerData.IntData.put(key,(Integer) value);
        }
        else if(value instanceof Boolean)
        {
            _playerData.BoolData.put(key,(Boolean) value);
        }
        else if(value instanceof Float)
        {
            _playerData.FloatData.put(key,(Float) value);
        }
        else if(value instanceof Double)
        {
            _playerData.DoubleData.put(key,(Double) value);
        }
        else if(value instanceof Long)
        {
            _playerData.LongData.put(key,(Long) value);
        }
        else
        {
            String log = "DataType not support:" + value.getClass().getName();
            if (AppUtils2.logEnable) {
                LogUtils.eTag("LogUtils", log);
            }
        }

        SaveData();
    }

    public void SyncDataJson(String jsonData ,boolean SaveLocal) {
        // Empty input returns at once and leaves the current store untouched.
        if (AppUtils2.isNullOrEmpty(jsonData)) {
            return;
        }

        String enString = jsonData;
        String unzip = null;
        String deString = "";
        try {
            // If decrypt throws, deString stays empty; Base64 then yields no bytes and the
            // GZIPInputStream constructor fails with an EOFException, so unzip stays null.
            deString = AppUtils2.decrypt(enString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (deString != null) {
            // 创建输入流
            ByteArrayInputStream inputStream = null;
            GZIPInputStream gzipInputStream = null;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                // The decrypted text is taken as Base64 of gzip data and inflated in 1024-byte
                // chunks into outputStream.
                byte[] data = Base64.decode(deString, Base64.NO_WRAP);
                inputStream = new java.io.ByteArrayInputStream(data);
                gzipInputStream = new GZIPInputStream(inputStream);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = gzipInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }

                // 将解压缩后的数据转换为字符串
                unzip = outputStream.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (gzipInputStream != null) {
                    try {
                        gzipInputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }

                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }

        // On a decoding failure the existing store is kept, or an empty one is made if none was
        // loaded.
        if (unzip == null) {
            if (_playerData == null) {
                _playerData = new PlayerData();
            }
            return;
        }

        AppUtils2.log("ServerData (" + SaveLocal + "):\n" + JsonUtils.formatJson(unzip));
        // A null result, as Gson gives for empty input, is replaced by an empty store below.
        _playerData = GsonUtils.fromJson(unzip, PlayerData.class);
        if (_playerData == null) {
            _playerData = new PlayerData();
        }
    }
}
