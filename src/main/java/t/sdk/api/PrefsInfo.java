package t.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's saved day state: the day last saved and which one-day keys were reset on it.
 */
public class PrefsInfo {
    public String OneDaySaveTime;
    public Map<String, Boolean> OneDayDataResetStatus = new HashMap<>();
}
