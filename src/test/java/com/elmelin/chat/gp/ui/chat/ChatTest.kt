package com.elmelin.chat.gp.ui.chat

import app.girls.PrefsHolder
import app.tracking2.ThinkingTracker
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.ui.girl.GirlScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AiChatServer
import server.DataServer

/** Chatting with a girl through the AI chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Every AI server started in a test, including replacements started midway, so stop can close
     * each one.
     */
    private val servers = ArrayList<AiChatServer>()
    private lateinit var dataServer: DataServer

    @After
    fun stop() {
        dataServer.stop()
        servers.forEach { it.stop() }
        GirlScreens.endProcess()
        ChatScreens.restart()
    }

    private fun aiServer(server: AiChatServer = AiChatServer()) = ChatScreens.startAiServer(server).also { servers.add(it) }

    private fun mgr() = AIServerMgr.analytics.get() as AIServerMgr

    @Test
    fun repliesComeInOneConversationThatSurvivesARestart() {
        dataServer = ChatScreens.startDataServer(5)
        aiServer()
        val chat = ChatScreens.openChat(GirlScreens.startMain().get())
        val girl = chat.curGirlInfo
        assertTrue(ChatScreens.shown(chat).contains(girl.hello))
        assertEquals("5", chat.binding.leftCountText.text.toString())

        ChatScreens.send(chat, "Hello there")
        ChatScreens.send(chat, "Do you like music?")
        // The conversation id kept for this girl; it must be non-empty here and equal after the
        // restart.
        val conversation = mgr().conversationMap[girl.id]!!
        assertFalse(conversation.isEmpty())
        val shown = ChatScreens.shown(chat)
        assertTrue(shown.containsAll(listOf("Hello there", "Hello! Nice to meet you.", "Do you like music?")))
        // The second answer looks back at the first turn: the same conversation.
        assertTrue(shown.contains("You ask \"Do you like music?\": what do you think about music yourself? " +
            "Earlier you said \"Hello there\"; this is message 2 of our chat."))
        assertEquals("", chat.binding.inputText.text.toString())
        // Each answered message costs one chat: 5 minus 2 gives 3, both on screen and in the saved
        // prefs.
        assertEquals("3", chat.binding.leftCountText.text.toString())
        assertEquals(3, PrefsHolder.getInstance().prefs.leftChatCnt)

        // A new process reads the history and the conversation back.
        val before = ChatScreens.history(chat).map { it.content }
        ChatScreens.restart()
        // restart builds new stores that read from storage, so equality means the conversation id
        // was saved.
        assertEquals(conversation, mgr().conversationMap[girl.id])
        assertEquals(before, mgr().getChatHistory(girl).map { it.content })
    }

    @Test
    fun rateLimitsRetryThenFailAndAnUnknownConversationStartsANewOne() {
        dataServer = ChatScreens.startDataServer(5)
        // One request allowed per key, then each answers 429 "Rate limit".
        aiServer(AiChatServer(1, 0.0))
        val chat = ChatScreens.openChat(GirlScreens.startMain().get())
        val girl = chat.curGirlInfo
        ChatScreens.send(chat, "Hello")
        val first = mgr().conversationMap[girl.id]!!

        // Tried RetryCntMax (2) more times, then the message is marked, its reply dropped, a toast shown.
        ChatScreens.send(chat, "Are you there?")
        val events = ThinkingTracker.factory.get().ta.getTrackedEvents().map { it.name }
        // The second request hits the limit and is retried twice; the third failure ends it with
        // one limit error.
        assertEquals(2, events.count { it == "AI_CHAT_RETRY" })
        assertEquals(1, events.count { it == "AI_CHAT_LIMIT_ERROR" })
        val failed = ChatScreens.history(chat).last()
        assertEquals("Are you there?", failed.content)
        assertTrue(failed.isError)
        assertEquals("The message could not be sent.", ChatScreens.toast())
        // Only the answered Hello used a chat; the failed message did not.
        assertEquals("4", chat.binding.leftCountText.text.toString())

        // The server forgot its conversations (a new one): 404, then the message goes in a new conversation.
        aiServer()
        ChatScreens.send(chat, "Hello again")
        // The new server rejects the old conversation, so the app starts another one and keeps a
        // different id.
        assertNotEquals(first, mgr().conversationMap[girl.id])
        assertEquals("Hello! Nice to meet you.", ChatScreens.history(chat).last().content)
        // The reply in the new conversation takes the count from 4 to 3.
        assertEquals("3", chat.binding.leftCountText.text.toString())
    }
}
