/*
 * Collects one chat message's details into a key-value map and passes it, with an event name,
 * through the requestAdId call of the shared DeviceInfo. The class itself only hands a Function0
 * to LazyValue.
 */
package com.elmelin.chat.gp.server.core;

import androidx.transition.hct00i0000iII_2;

import com.blankj.utilcode.util.TimeUtils;
import com.elmelin.chat.gp.server.model.ChatInfo;
import com.elmelin.chat.gp.server.model.GirlInfo;

import app.core.DeviceInfo;
import app.core.FeedbackHelper;
import app.core.LazyValue;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ChatEventTracker extends LazyValue {

    /**
     * girlInfo and chatInfo are read without null checks, so either being null throws
     * NullPointerException. chatTime is stored as a Date converted from the millisecond time.
     */
    public static void reportChatEvent(String eventName, GirlInfo girlInfo, String conversationId, ChatInfo chatInfo, String message) {
        HashMap hashMap = new HashMap();
        hashMap.put("girlName", girlInfo.name);
        hashMap.put("girlKey", girlInfo.apiKey);
        hashMap.put("conversationId", conversationId);
        hashMap.put("chatMsg", chatInfo.content);
        hashMap.put("chatType", chatInfo.type);
        hashMap.put("isOppo", Boolean.valueOf(chatInfo.isOppo));
        hashMap.put("chatTime", TimeUtils.millis2Date(chatInfo.time));
        // The msg key is added only when message is neither null nor empty.
        if (!FeedbackHelper.isNullOrEmpty(message)) {
            hashMap.put("msg", message);
        }
        // The name and map are wrapped in hct00i0000iII_2 with tag 11, and that object goes inside
        // an hct000i00000I_2 with tag 27 to requestAdId.
        hct00i0000iII_2 callbackDispatcher = new hct00i0000iII_2(11, eventName, hashMap );
        ((DeviceInfo) DeviceInfo.factory.get()).requestAdId(new com.applovin.impl.sdk.ad.hct000i00000I_2(callbackDispatcher, 27));
    }

    public ChatEventTracker(Function0 function) {
        super(function);
    }
}
