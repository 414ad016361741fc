/*
 * Keeps each girl's chat list and conversation id, keyed by GirlInfo.id, and restores both from
 * PlayerDataStore JSON on construction. save() rewrites both maps together after addChat,
 * removeChat or the request callback changes them. sendChatRequest posts to the configured URL and
 * leaves the reply to ChatRequestCallback.
 */
package com.elmelin.chat.gp.server.core

import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.server.model.PostChat
import com.elmelin.chat.gp.server.model.ServerConfig
import app.config4.ProductConfigStore
import app.core.JsonHttpClient
import app.core.PlayerDataStore
import util.isJsonObjectOrArray

class AIServerMgr {
    // 所有发送的消息都存储下来保存
    val defaultConfig = ServerConfig()
    // The product config's aiServerConfig (R.raw.alg_cfg), when it has one.
    var overrideConfig: ServerConfig? = ProductConfigStore.store.get().config().aiServerConfig
    /**
     * Maps a girl id to the conversation id the server last returned; the callback blanks an entry
     * when the server reports not_found.
     */
    var conversationMap: MutableMap<Int, String> = mutableMapOf()

    private var chatHistory: MutableMap<Int, MutableList<ChatInfo>?> = mutableMapOf()

    init {
        val jsonString: String = PlayerDataStore.instance.get("KEY_CONVERSATION_MAP", "")
        if (jsonString.isJsonObjectOrArray()) {
            // The boxed Integer type is needed because a generic map type can't hold primitive
            // int; the JSON object's string keys are read back as Ints.
            val type = GsonUtils.getMapType(Int::class.javaObjectType, String::class.java)
            conversationMap = GsonUtils.fromJson(jsonString, type)
        }
        val jsonString2: String = PlayerDataStore.instance.get("KEY_CHAT_HISTORY", "")
        if (jsonString2.isJsonObjectOrArray()) {
            val type = GsonUtils.getMapType(Int::class.javaObjectType, GsonUtils.getListType(ChatInfo::class.java))
            chatHistory = GsonUtils.fromJson(jsonString2, type)
            chatHistory.forEach {
                // Chats still flagged as waiting when they were saved are dropped, so a reload
                // doesn't show a reply that no callback in this instance will fill.
                it.value!!.removeIf(WaitingChatFilter())
            }
        }
    }

    fun addChat(girlInfo: GirlInfo, chatInfo: ChatInfo) {
        (chatHistory.getOrDefault(girlInfo.id, null)
            ?: ArrayList<ChatInfo>().also { chatHistory[girlInfo.id] = it }).add(chatInfo)
        save()
    }

    fun save() {
        val json = GsonUtils.toJson(conversationMap)
        PlayerDataStore.instance.put("KEY_CONVERSATION_MAP", json)
        val json2 = GsonUtils.toJson(chatHistory)
        PlayerDataStore.instance.put("KEY_CHAT_HISTORY", json2)
    }

    fun removeChat(girlInfo: GirlInfo, info: ChatInfo?) {
        chatHistory.getOrDefault(girlInfo.id, null)?.remove(info)
        save()
    }

    /**
     * Returns the live list, creating and storing an empty one on first use without saving; edits
     * made through it persist only at the next save().
     */
    fun getChatHistory(girlInfo: GirlInfo): MutableList<ChatInfo> {
        return chatHistory.getOrDefault(girlInfo.id, null)
            ?: ArrayList<ChatInfo>().also { chatHistory[girlInfo.id] = it }
    }

    @Keep
    inner class HttpError {
        var code: String? = null
        var message: String? = null
    }

    /**
     * info1 becomes the callback's currentChat and info2 its chatInfo; i is how many rate-limit
     * resends are still allowed.
     */
    fun sendChatRequest(
        girl: GirlInfo,
        action: Action<ChatInfo>,
        av: ActionVoid,
        map: HashMap<*, *>,
        chat: PostChat,
        info1: ChatInfo,
        info2: ChatInfo,
        i: Int
    ) {
        JsonHttpClient.postJson(
            (overrideConfig ?: defaultConfig).DIFY_AI_URL,
            chat.toString(),
            map,
            ChatRequestCallback(
                this,
                girl,
                info2,
                action,
                i,
                chat,
                info1,
                av,
                map
            )
        )
    }

    companion object {
        @JvmField
        val analytics = ChatEventTracker(::AIServerMgr)
    }
}
