package t.sdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import t.securit.api.model.SecuritConfig;
import t.sdk.tp.logic.model.AdGroupInfo;
import t.sdk.tp.logic.model.FusingInfo;

/**
 * The ad config (R.raw.ad_config or remote): SDK keys, load timeout, fusing limits per group id
 * and, per placement (an AdType name), its group managers, each a waterfall of groups.
 */
public class RemoteConfig {
    public String TenjinKey;
    public SecuritConfig securitConfig;
    /** Group load timeout in ms; 0 keeps the default. */
    public int LoadTimeout;
    public DefaultSplash SplashInfo;
    public String MaxKey;
    public String TopOnAppId;
    public String TopOnAppKey;
    public HashMap<String, FusingInfo> FusingInfos;
    public LinkedHashMap<String, LinkedHashMap<String, ArrayList<AdGroupInfo>>> Placements;

    /**
     * The limits configured for a group or placement id, null when none (defaults apply).
     */
    public FusingInfo GetFusingInfo(String id) {
        return FusingInfos == null ? null : FusingInfos.get(id);
    }
}
