/*
 * Keeps SDK settings and counters on top of PlayerDataHelper, wrapping every key as "user_{key}"
 * before it reaches that store. The singleton's PrefsInfo is read from, and written back to, a
 * JSON string under KEY_APP_DATA, so Init must have run before any method that reads Prefs. Per-ad
 * show counts live under "KEY_MIN_CAP_" plus the ad id. Day-scoped values pair each key with a
 * flag in Prefs.OneDayDataResetStatus: a new calendar day clears every flag, and the first read
 * after that resets the value to its default.
 */
package ads.sdk.tp.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.HashMap;

import t.sdk.api.PrefsInfo;
import t.sdk.tp.tool.PlayerDataHelper;

public class TpSDKDataMgr extends SingletonBase {
    public static final String KEY_APP_DATA = "KEY_TPSDK_DATA";
    public PrefsInfo Prefs;

    /**
     * The first call for an ad stores 1; SetValue already saves the whole store, and Save then
     * writes the Prefs JSON as well.
     */
    public static void AddAdShowCnt(String adid)
    {
        int cnt = GetAdShowCnt(adid);
        cnt += 1;
        SetValue("KEY_MIN_CAP_" + adid, cnt);
        Save();
    }

    /**
     * When the local date, formatted year-month-day, differs from the stored one, every known key
     * is flagged false; the new date stays in memory until the next Save.
     */
    public static void CheckOnDayDataStatus()
    {
        PrefsInfo prefs = GetSingletion().Prefs;

        String initSaveTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");

        if(!initSaveTime.equals(prefs.OneDaySaveTime))
        {
            if(MapUtils.isEmpty(prefs.OneDayDataResetStatus))
            {
                prefs.OneDayDataResetStatus = new HashMap<>();
            }

            if(!MapUtils.isEmpty(prefs.OneDayDataResetStatus))
            {
                for (String dayDatakey : prefs.OneDayDataResetStatus.keySet())
                {
                    prefs.OneDayDataResetStatus.put(dayDatakey, false);
                }
            }
        }

        prefs.OneDaySaveTime = initSaveTime;
    }

    public static int GetAdShowCnt(String adid)
    {
        int cnt = (int)GetValue("KEY_MIN_CAP_" + adid, 0);
        return cnt;
    }

    /**
     * After a day change the key's flag is false, so its value is reset to the default and saved;
     * the flag then turns true, so later reads that day return the stored value.
     */
    public static <T> T GetOneDayData(String key, T defalutValue)
    {
        PrefsInfo prefs = GetSingletion().Prefs;

        if(MapUtils.isEmpty(prefs.OneDayDataResetStatus))
        {
            prefs.OneDayDataResetStatus = new HashMap<>();
        }

        CheckOnDayDataStatus();

        if(prefs.OneDayDataResetStatus.containsKey(key) && !prefs.OneDayDataResetStatus.get(key))
        {
            SetOneDayData(key, defalutValue);
        }

        prefs.OneDayDataResetStatus.put(key, true);

        return GetValue(key, defalutValue);
    }

    public static TpSDKDataMgr GetSingletion()
    {
        return (TpSDKDataMgr) getInstance(TpSDKDataMgr.class);
    }

    public static <T> T GetValue(String key, T defaultvalue)
    {
        String userMapKey = "user_{" + key + "}";
        return PlayerDataHelper.inst().GetValue(userMapKey,defaultvalue);
    }

    public static void Save()
    {
        String json = GsonUtils.toJson(GetSingletion().Prefs);
        SetValue(KEY_APP_DATA,json);
    }

    public static <T> void SetOneDayData(String key, T defalutValue)
    {
        SetValue(key, defalutValue);

        Save();
    }


    public static <T> void SetValue(String key, T value)
    {
        String userMapKey = "user_{" + key + "}";
        PlayerDataHelper.inst().SetValue(userMapKey,value);
    }

    public void Init()
    {
        String jsonStr = GetValue(KEY_APP_DATA, "");

        if(jsonStr.isEmpty())
        {
            Prefs = new PrefsInfo();
        }
        else
        {
            Prefs = GsonUtils.fromJson(jsonStr,PrefsInfo.class);
        }
    }
}
