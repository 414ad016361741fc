/*
 * Plain data holder for per-install preferences and counters, with public fields and initial
 * values but no behaviour.
 */
package com.elmelin.chat.gp.data;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class PrefsInfo {
    /**
     * Initialised to -1, as are leftChatCnt and installTime, unlike the int fields without an
     * initializer further down, which start at 0.
     */
    public int user_tag = -1;
    public boolean hasSelectLang = false;
    public boolean hasShowIntro = true;
    public boolean hasShowGuide = true;
    public boolean hasShowOnSaleUnlockAnim = false;
    public boolean hasAutoShowOnSaleUnlock = false;
    public boolean hasFirstChat = false;
    public boolean hasEnablePush = false;
    public boolean hasShowIntroPush = false;

    public int girlKeyIndex = 0;
    /**
     * The lists start as empty mutable ArrayLists, so callers can add to them without a null
     * check.
     */
    public List<Integer> girlDeletes = new ArrayList();
    public List<Integer> girlUnlocks = new ArrayList();
    public List<String> girlPhotoUnlockUrls = new ArrayList();
    public List<String> girlPhotoHasSendUrls = new ArrayList();
    public String pinCode = "";

    public String currendAppIconName = "";
    public int leftChatCnt = -1;

    public long installTime=-1;
    public String FirstGaid = "";

    /**
     * Fields from here down have no initializer, so they start as null, 0 or false; OneDaySaveTime
     * and OneDayDataResetStatus stay null until assigned.
     */
    public String OneDaySaveTime;
    public int IsRealUser;
    public int OpenStrategy;
    public boolean hasReportKeyIndex;
    public boolean HasReportRreferrerUrl;
    public int totalChatCnt;
    public int AttributionFlag;
    public int CarrierFlag;
    public Map<String, Boolean> OneDayDataResetStatus;
}
