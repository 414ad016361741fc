/*
 * Names ad formats and slots; AdConfig compares slot strings against the name() of some of these
 * constants.
 */
package com.elmelin.chat.gp.third.ad.model;

public enum AdType {
    InterstitialNative,
    Interstitial,
    Reward,
    AppOpen,
    Banner,
    MREC_Main,
    MREC_Dialog,
    MREC_Dialog_Mini,
    MREC_Detail,
    MREC_Lang,
    MREC_Chat,
    MREC_Intro_1,
    MREC_Intro_2,
    MREC_Intro_3,
}
