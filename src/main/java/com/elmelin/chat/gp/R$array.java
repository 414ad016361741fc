/*
 * Names the app's array resources by int id; each must be resolved through Resources, for example
 * getStringArray or obtainTypedArray, before its items can be read.
 */
package com.elmelin.chat.gp;

public final class R$array {
    public static final int chat_get_photo_hint = 2130903043;
    public static final int iap_info_hint_icon = 2130903044;
    public static final int intro3_list_item = 2130903045;
    /**
     * mine_list_icon and mine_list_title are separate ids (2130903046 and 2130903047) and are
     * fetched one by one.
     */
    public static final int mine_list_icon = 2130903046;
    public static final int mine_list_title = 2130903047;
}
