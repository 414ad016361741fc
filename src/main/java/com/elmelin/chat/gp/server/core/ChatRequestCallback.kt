/*
 * Handles the AI server's reply to one chat post sent by AIServerMgr.sendChatRequest. A JSON
 * success fills chatInfo, records the returned conversation id and saves. A rate-limit error
 * resends while retryCount is above zero, and a not_found error drops the conversation id and
 * resends with a fresh budget. Any other failure removes chatInfo from history, flags currentChat
 * as an error and tells the user.
 */
package com.elmelin.chat.gp.server.core

import com.elmelin.chat.gp.R
import android.view.Gravity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.common.utils.Callback.TpAction.ActionVoid
import com.elmelin.chat.gp.common.utils.NetworkUtils.JsonResponseCallback
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.server.model.PostChat
import com.elmelin.chat.gp.server.model.ResChat
import util.isJsonObjectOrArray

class ChatRequestCallback(
    val manager: AIServerMgr,
    val girl: GirlInfo,
    val chatInfo: ChatInfo,
    val successAction: Action<ChatInfo>,
    val retryCount: Int,
    val postChat: PostChat,
    val currentChat: ChatInfo,
    val failureAction: ActionVoid,
    val headers: HashMap<*, *>
) : JsonResponseCallback {
    override fun onFailure(e: Exception?) {
        if (e!!.message!!.isJsonObjectOrArray()) {
            val httpError = GsonUtils.fromJson(e.message, AIServerMgr.HttpError::class.java)
            if (httpError != null) {
                // Each resend passes retryCount - 1, so a count of 2 allows two more attempts; at
                // 0 the error goes on to the not_found check and then to the failure path.
                if (httpError.message!!.contains("Rate limit") && retryCount > 0) {
                    ChatEventTracker.reportChatEvent(
                        "AI_CHAT_RETRY", girl,
                        postChat.conversation_id, currentChat, httpError.message
                    )
                    manager.sendChatRequest(
                        girl, successAction, failureAction,
                        headers,
                        postChat, currentChat, chatInfo, retryCount - 1
                    )
                    return
                } else if (httpError.code!!.contains("not_found")) {
                    manager.conversationMap[girl.id] = ""
                    postChat.conversation_id = ""
                    val w = (manager.overrideConfig ?: manager.defaultConfig).RetryCntMax
                    manager.sendChatRequest(
                        girl, successAction, failureAction,
                        headers,
                        postChat, currentChat, chatInfo, w
                    )
                    return
                }
            }
        }
        // removeChat also saves, so the failed entry is gone from stored history too.
        manager.removeChat(girl, chatInfo)
        currentChat.isError = true
        val message = e.message!!
        ChatEventTracker.reportChatEvent(
            if (message.contains("Rate limit")) "AI_CHAT_LIMIT_ERROR" else "AI_CHAT_ERROR",
            girl,
            postChat.conversation_id,
            currentChat,
            message
        )
        failureAction.Invoke()
        val text = StringUtils.getString(ResourceUtils.getStringIdByName("chat_content_sent_error"))
        ToastUtils.getDefaultMaker()
            .setGravity(Gravity.TOP, 0, BarUtils.getStatusBarHeight())
            .setDurationIsLong(false)
            .setTextColor(0xFF000000.toInt())
            .show(text)
    }

    override fun onSuccess(s: String?) {
        if (s!!.isJsonObjectOrArray()) {
            val res = GsonUtils.fromJson(s, ResChat::class.java)
            // created_at is scaled by 1000, so 1234 becomes 1234000, before chatInfo.UpdateInfo
            // receives it.
            res.created_at *= 1000
            manager.conversationMap[girl.id] = res.conversation_id
            chatInfo.UpdateInfo(res)
            manager.save()
            ChatEventTracker.reportChatEvent("AI_CHAT_SUCCESS", girl, res.conversation_id, chatInfo, "")
            successAction.Invoke(chatInfo)
        } else {
            // A plain-text message isn't JSON, so onFailure skips the retry checks and goes
            // straight to the error path.
            onFailure(Exception(StringUtils.getString(R.string.network_error)))
        }
    }

    override fun onUpdate(s: String?) {
        // nothing
    }
}
