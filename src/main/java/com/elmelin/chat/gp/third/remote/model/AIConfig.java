/*
 * Holds AI-related settings: two daily counts that default to 2 and 3, and two lists that stay
 * null until filled.
 */
package com.elmelin.chat.gp.third.remote.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AIConfig {
    public int MaxPhotoDailyCnt = 2;
    public int DailyRewardCnt = 3;
    /**
     * This is null by default, so readers must null-check it before iterating.
     */
    public List<String> NotShowPayBackIntCountrys = null;

    //疲劳有关
    public List<Integer> ShowTiredHintDailyDrawCnts = null;
}
