/*
 * Fixed set of message identifiers with no attached data; each constant is told apart only by its
 * identity and name.
 */
package com.elmelin.chat.gp.common.msg;

public enum MsgType {
    MSG_SCROLL_REACH_END,
    MSG_SHOW_HIDE_PRO,
    MSG_INTRO_CONTINUE,
    MSG_ACTIVITY_SHOWED,
    MSG_GIRL_UNLOCK,
    MSG_PIN_CODE_CHANGE,
    MSG_REFRESH_CHAT_LIST,
    MSG_SIGN,
    MSG_REFRESH_CHAT_CNT
}
