package com.elmelin.chat.gp.common.utils;

/**
 * Renaming a constant breaks any lookup of it by name through valueOf.
 */
public enum DialogUtils$DialogType {
    YesNo,
    Yes
}
