/*
 * Enumerates four native ad UI layout variants, referenced by constant.
 */
package com.elmelin.chat.gp.third.ad.model;

public enum NativeAdUIType {
    layout_mrec_dialog,
    layout_mrec_lang,
    layout_mrec_mini,
    layout_mrec_chat
}
