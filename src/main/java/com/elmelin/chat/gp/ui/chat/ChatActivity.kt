/*
 * Shows the chat screen for one character, looked up by the integer girl id passed in the intent.
 * inflateBinding checks that every required child view exists and builds the binding. initViews
 * then resolves the girl, initData loads her history into a list that fills from the bottom, and
 * initListeners attaches indexed click listeners. New messages, such as a photo request, are
 * appended through AIServerMgr, and refreshChatList redraws the list on the main thread. Leaving
 * the screen goes through showCloseAd, which asks AdManager for a placement named after the launch
 * source.
 */
package com.elmelin.chat.gp.ui.chat

import app.chat.ads.ChatAdUtils
import chat.adapter.ChatAdapter
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.CardFrameBinding
import binding.ChatActivityBinding
import callback.AdFlags
import app.callback.ChatClickListener
import app.callback.ChatDelayedTask
import app.callback.ChatInputWatcher
import app.callback.ChatMsgAction
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.core.ChatEventTracker
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.core.PayFinishReceiver
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.ui.base.ActivityBaseWithNativeAd
import app.core.PlayerDataStore
import app.girls.GirlManager
import app.girls.PrefsHolder
import java.util.Locale
import java.util.Random
import purchase.BillingManager
import t.sdk.api.R
import viewutil.ViewFinder

/**
 * The base class supplies binding, the ad container hook and addMsgListener; this class fills in
 * the init hooks and adds the chat behaviour.
 */
class ChatActivity: ActivityBaseWithNativeAd<ChatActivityBinding>() {

    /**
     * Assigned only in initViews, and only when GirlManager knows the id. Every later use except
     * initData's guard assumes it is set.
     */
    lateinit var curGirlInfo: GirlInfo
    /**
     * Launch source read from the intent extra "source". It becomes the suffix of the close-ad
     * placement name and may be null.
     */
    var source: String? = null
    /**
     * Created in initData over the history list from AIServerMgr. refreshChatList needs it to
     * exist.
     */
    lateinit var mAdapter: ChatAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Read from the intent extra "isSingleView", which defaults to true when absent.
     */
    var isSingleView = false

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Appends a photo request to the chat. Unless skipGreeting is set, a random greeting is added
     * and reported first. A waiting placeholder follows, and then the photo task runs. The list is
     * refreshed at the end, so the placeholder is visible before the delayed task fires.
     */
    fun requestAiPhoto(skipGreeting: Boolean) {
        val girlInfo = curGirlInfo
        // Callback with case index 2, handed to the photo task below.
        val photoCallback = AdFlags(this, 2)
        if (!skipGreeting) {
            // Pick a random greeting from the string array resource
            val stringArray = StringUtils.getStringArray(R.array.chat_get_photo_hint)
            // An empty or missing resource array gives a null greeting, and a message with null
            // content is still added and reported.
            val greeting: String? = if (ArrayUtils.isEmpty(stringArray)) {
                null
            } else {
                val length = stringArray.size
                // nextInt(length) yields 0 to length-1, and taking that modulo length+1 leaves it
                // unchanged. With 4 greetings the index is 0 to 3, so it stays in range.
                stringArray[Random(System.nanoTime()).nextInt(length) % (length + 1)]
            }
            val greetingInfo = ChatInfo(greeting, ChatInfo.Type.Message, false)
            // The manager is fetched from the shared analytics holder and cast; a different type
            // there would throw ClassCastException.
            val serverMgr = AIServerMgr.analytics.get() as AIServerMgr
            serverMgr.addChat(girlInfo, greetingInfo)
            // The conversation id for this girl comes from the manager's map, with a fallback when
            // none is recorded yet.
            val conversationId: String = serverMgr.conversationMap.getOrDefault(girlInfo.id, "")
            val trackInfo = ChatInfo()
            trackInfo.content = greeting
            trackInfo.time = System.currentTimeMillis()
            // The event carries a separate ChatInfo holding only the greeting text and the current
            // time, not the message that was added.
            ChatEventTracker.reportChatEvent("AI_PHOTO_START", girlInfo, conversationId, trackInfo, "")
        }
        // Placeholder message shown while the photo is on its way
        val waitingInfo = ChatInfo()
        // The placeholder is published through the shared ChatAdUtils.curChatInfo before being
        // added, so other code can find and replace the pending entry.
        ChatAdUtils.curChatInfo = waitingInfo
        waitingInfo.isWaiting = true
        waitingInfo.isOppo = true
        (AIServerMgr.analytics.get() as AIServerMgr).addChat(girlInfo, ChatAdUtils.curChatInfo!!)
        // The task captures the girl, the callback and skipGreeting. Nothing runs until Invoke is
        // called.
        val photoTask = com.applovin.impl.sdk.ad.hct000i0000i0I(girlInfo, photoCallback, skipGreeting)
        // The delay is nextInt(2000) % 1001 + 1000 ms. For example, a draw of 1500 gives 1500 %
        // 1001 = 499, so the task runs after 1499 ms. The range is 1000 to 2000 ms.
        if (!skipGreeting) {
            // Deliver after a random delay of one to two seconds
            ThreadUtils.runOnUiThreadDelayed(
                { photoTask.Invoke() },
                (Random(System.nanoTime()).nextInt(2000) % 1001 + 1000).toLong()
            )
        } else {
            // With skipGreeting the task runs at once on the calling thread, before the refresh
            // below.
            photoTask.Invoke()
        }
        // refreshChatList hops to the main thread itself, so this call is allowed from any thread.
        refreshChatList()
    }

    /**
     * Inflates without a parent, then looks up each child in a fixed order. Some lookups only
     * confirm that a view exists and are not passed on.
     */
    override fun inflateBinding(inflater: LayoutInflater): ChatActivityBinding {
        val view = inflater.inflate(R.layout.activity_chat, null, false)
        // Every required child must be present; otherwise the first missing id is reported
        var id = R.id.Photo
        // The nullable casts turn a missing view into null. A view that exists but has another
        // type still throws ClassCastException here instead of the NullPointerException below.
        val topLayout = ViewFinder.findChild(R.id.Photo, view) as ConstraintLayout?
        if (topLayout != null) {
            id = R.id.Profile
            val secondLayout = ViewFinder.findChild(R.id.Profile, view) as ConstraintLayout?
            if (secondLayout != null) {
                id = R.id.Selfie
                val thirdLayout = ViewFinder.findChild(R.id.Selfie, view) as ConstraintLayout?
                if (thirdLayout != null) {
                    id = R.id.adBar
                    val cardFrameView = ViewFinder.findChild(R.id.adBar, view)
                    if (cardFrameView != null) {
                        // The adBar child is wrapped in its own nested binding, which
                        // getAdContainer later uses as the ad frame.
                        val cardFrame = CardFrameBinding.bind(cardFrameView)
                        id = R.id.badgeTxt
                        val button = ViewFinder.findChild(R.id.badgeTxt, view) as AppCompatButton?
                        if (button != null) {
                            id = R.id.bg
                            val imageView = ViewFinder.findChild(R.id.bg, view) as AppCompatImageView?
                            if (imageView != null) {
                                id = R.id.bottomEdge
                                if ((ViewFinder.findChild(R.id.bottomEdge, view) as ConstraintLayout?) != null) {
                                    id = R.id.btnAlbum
                                    val imageButton1 = ViewFinder.findChild(R.id.btnAlbum, view) as AppCompatImageButton?
                                    if (imageButton1 != null) {
                                        id = R.id.btnBack
                                        val bottomBarView = ViewFinder.findChild(R.id.btnBack, view)
                                        if (bottomBarView != null) {
                                            // This is a non-null cast, so btnBack must be a
                                            // LinearLayout or inflation fails with
                                            // ClassCastException.
                                            val bottomBarLayout = bottomBarView as LinearLayout
                                            // The result becomes the binding's bottom bar.
                                            // initListeners casts one of its members back to
                                            // LinearLayout to attach the index 2 click listener.
                                            val bottomBar = androidx.appcompat.app.hct00i000ii_2(bottomBarLayout, 23, bottomBarLayout, false)
                                            id = R.id.btnBigBox
                                            val frameLayout = ViewFinder.findChild(R.id.btnBigBox, view) as FrameLayout?
                                            if (frameLayout != null) {
                                                id = R.id.btnBigBoxClose
                                                val imageButton2 = ViewFinder.findChild(R.id.btnBigBoxClose, view) as ImageButton?
                                                if (imageButton2 != null) {
                                                    id = R.id.btnReport
                                                    val imageButton3 = ViewFinder.findChild(R.id.btnReport, view) as AppCompatImageButton?
                                                    if (imageButton3 != null) {
                                                        id = R.id.btnSend
                                                        val imageButton4 = ViewFinder.findChild(R.id.btnSend, view) as AppCompatImageButton?
                                                        if (imageButton4 != null) {
                                                            id = R.id.btnSmallBox
                                                            val imageButton5 = ViewFinder.findChild(R.id.btnSmallBox, view) as ImageButton?
                                                            if (imageButton5 != null) {
                                                                id = R.id.chatBar
                                                                if ((ViewFinder.findChild(R.id.chatBar, view) as ConstraintLayout?) != null) {
                                                                    id = R.id.chatList
                                                                    val recyclerView = ViewFinder.findChild(R.id.chatList, view) as RecyclerView?
                                                                    if (recyclerView != null) {
                                                                        id = R.id.contengGroup
                                                                        if ((ViewFinder.findChild(R.id.contengGroup, view) as ConstraintLayout?) != null) {
                                                                            id = R.id.editorGroup
                                                                            if ((ViewFinder.findChild(R.id.editorGroup, view) as ConstraintLayout?) != null) {
                                                                                id = R.id.fragmentContainerView
                                                                                if ((ViewFinder.findChild(R.id.fragmentContainerView, view) as FragmentContainerView?) != null) {
                                                                                    id = R.id.funcGroup
                                                                                    val linearLayout1 = ViewFinder.findChild(R.id.funcGroup, view) as LinearLayout?
                                                                                    if (linearLayout1 != null) {
                                                                                        id = R.id.iapGroup
                                                                                        val linearLayout2 = ViewFinder.findChild(R.id.iapGroup, view) as LinearLayout?
                                                                                        if (linearLayout2 != null) {
                                                                                            id = R.id.imageView2
                                                                                            if ((ViewFinder.findChild(R.id.imageView2, view) as AppCompatImageView?) != null) {
                                                                                                id = R.id.iptContent
                                                                                                val editText = ViewFinder.findChild(R.id.iptContent, view) as EditText?
                                                                                                if (editText != null) {
                                                                                                    // The inflated root itself must be a
                                                                                                    // ConstraintLayout; it is passed first to the
                                                                                                    // binding.
                                                                                                    val rootLayout = view as ConstraintLayout
                                                                                                    id = R.id.photoIcon
                                                                                                    if ((ViewFinder.findChild(R.id.photoIcon, view) as AppCompatImageView?) != null) {
                                                                                                        id = R.id.profileIcon
                                                                                                        if ((ViewFinder.findChild(R.id.profileIcon, view) as AppCompatImageView?) != null) {
                                                                                                            id = R.id.root
                                                                                                            if ((ViewFinder.findChild(R.id.root, view) as ConstraintLayout?) != null) {
                                                                                                                id = R.id.selfieIcon
                                                                                                                if ((ViewFinder.findChild(R.id.selfieIcon, view) as AppCompatImageView?) != null) {
                                                                                                                    id = R.id.titleBar
                                                                                                                    if ((ViewFinder.findChild(R.id.titleBar, view) as ConstraintLayout?) != null) {
                                                                                                                        id = R.id.top_buy_box
                                                                                                                        if ((ViewFinder.findChild(R.id.top_buy_box, view) as ConstraintLayout?) != null) {
                                                                                                                            id = R.id.topEdge
                                                                                                                            if ((ViewFinder.findChild(R.id.topEdge, view) as ConstraintLayout?) != null) {
                                                                                                                                id = R.id.txtTitle
                                                                                                                                val textView = ViewFinder.findChild(R.id.txtTitle, view) as AppCompatTextView?
                                                                                                                                if (textView != null) {
                                                                                                                                    // The argument order must match the
                                                                                                                                    // ChatActivityBinding constructor. Several checked
                                                                                                                                    // views, such as bottomEdge, chatBar, root and
                                                                                                                                    // titleBar, are verified but not passed.
                                                                                                                                    return ChatActivityBinding(
                                                                                                                                        rootLayout, topLayout, secondLayout, thirdLayout,
                                                                                                                                        cardFrame, button, imageView, imageButton1,
                                                                                                                                        bottomBar, frameLayout, imageButton2, imageButton3,
                                                                                                                                        imageButton4, imageButton5, recyclerView,
                                                                                                                                        linearLayout1, linearLayout2, editText, textView
                                                                                                                                    )
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry name for the reported id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Marks the first chat and the guide as done, reads the intent extras and resolves the girl.
     * It closes the activity early when no girl matches, and then registers the message listeners.
     */
    override fun initViews() {
        // Chooses the MREC chat placement for the base class's native ad.
        setAdType(AdType.MREC_Chat)
        val prefsHolder = PrefsHolder.instance
        // Both prefs flags are written before the single saveAppData call below persists them.
        prefsHolder.get().prefs.hasFirstChat = true
        prefsHolder.get().prefs.hasShowGuide = true
        prefsHolder.saveAppData()
        val dataStore = PlayerDataStore.store
        // The unlock flag goes into PlayerDataStore, which saves separately; prefs are saved once
        // more afterwards.
        dataStore.get().putValue("KEY_HAS_UNLOCK_RATED", true)
        dataStore.get().save()
        prefsHolder.saveAppData()

        // Shared-element transitions match views by transitionName, so the launching screen must
        // use this same name for the image to animate in.
        binding.bgImage.transitionName = "img_group"
        isSingleView = intent.getBooleanExtra("isSingleView", true)
        source = intent.getStringExtra("source")
        val girlId = intent.getIntExtra("girlId", -1)
        // -1 is the default when the extra is absent; without a girl id, or with one no girl has,
        // the activity closes.
        if (girlId == -1) {
            finish()
            return
        }
        // An id with no matching girl also closes the screen, leaving curGirlInfo unassigned.
        val info = GirlManager.instance.getGirl(girlId)
        if (info != null) {
            curGirlInfo = info
            // Loads the girl's background image into bgImage; the name is shown from the same
            // record.
            ChatAdUtils.loadGirlImageWithFlag(this, info, GirlInfo.GirlImgType.bg, binding.bgImage, false, null)
            binding.nameText.text = curGirlInfo.name
        } else {
            finish()
            return
        }
        // Registered only after curGirlInfo is set, so the early-finish paths never attach any
        // listener.
        addMsgListener("MSG_PAY_FINISH", payFinishListener)

        // The pro banner is shown only when ChatAdUtils.isDeviceSafe() returns true.
        binding.proBanner.visibility = if (ChatAdUtils.isDeviceSafe()) View.VISIBLE else View.GONE
        updateVisibility()

        // Posting to a view defers the task until after 2000 ms on the UI thread; case index 1
        // selects its behaviour in ChatDelayedTask.
        binding.giftButton.postDelayed(ChatDelayedTask(this, 1), 2000L)

        // These listener fields are initialised at construction, before any lifecycle hook runs,
        // so they are non-null here.
        addMsgListener("MSG_REFRESH_CHAT_LIST", chatListListener)
        addMsgListener("MSG_REFRESH_CHAT_CNT", chatCountListener)

        // Back presses go through the base class handler instead of finishing directly.
        registerBackPressHandler()
    }

    /**
     * Pro status is read twice from BillingManager; both views are hidden for pro users and shown
     * otherwise.
     */
    fun updateVisibility() {
        binding.proEntry.visibility = if (BillingManager.instance.get().isPro()) View.GONE else View.VISIBLE
        binding.leftCountText.visibility = if (BillingManager.instance.get().isPro()) View.GONE else View.VISIBLE
    }

    /**
     * Fills the list from stored history and sets up the input box. It reads curGirlInfo, so it
     * runs only after initViews found a girl.
     */
    override fun initData() {
        // Guards the case where initViews called finish before assigning curGirlInfo; without it
        // the access below would throw UninitializedPropertyAccessException.
        if (!::curGirlInfo.isInitialized) return
        // The adapter is given the history list returned by the manager, and refreshChatList later
        // redraws from the adapter.
        val messages = (AIServerMgr.analytics.get() as AIServerMgr).getChatHistory(curGirlInfo)
        mAdapter = ChatAdapter(this, curGirlInfo, messages)
        binding.chatList.adapter = mAdapter

        // The list is vertical and not reversed; stackFromEnd, set right after, anchors content to
        // the bottom so the newest messages are visible.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.chatList.layoutManager = layoutManager
        (layoutManager as LinearLayoutManager).stackFromEnd = true

        // With no history, delayed task case 0 runs one second later; existing conversations skip
        // it.
        if (messages.isEmpty()) {
            binding.chatList.postDelayed(ChatDelayedTask(this, 0), 1000L)
        }

        // The watcher gets the activity, so typing can update the send button through
        // updateSendButton.
        val watcher = ChatInputWatcher(this)
        binding.inputText.addTextChangedListener(watcher)
        // This call sets the initial state before any typing, since the watcher reacts only to
        // changes.
        updateSendButton()

        // Shows the stored remaining chat count right away.
        updateLeftChatCount()
    }

    /**
     * Enables sending when the input is non-empty. Whitespace counts, so "  " (length 2) enables
     * it.
     */
    fun updateSendButton() {
        val text = binding.inputText.text
        val len = text.length
        binding.sendButton.isEnabled = len > 0
    }

    /**
     * Every click listener is the same class, distinguished only by the case index 0 to 9 passed
     * with the activity. Changing an index changes which handling a view gets.
     */
    override fun initListeners() {
        binding.btnAlbum.setOnClickListener(ChatClickListener(this, 0))
        binding.profile.setClickable(true)
        binding.profile.setOnClickListener(ChatClickListener(this, 1))
        (binding.bottomBar.hct000i00000I0 as LinearLayout).setOnClickListener(ChatClickListener(this, 2))
        binding.sendButton.setOnClickListener(ChatClickListener(this, 3))
        binding.selfie.setOnClickListener(ChatClickListener(this, 4))
        binding.photoButton.setOnClickListener(ChatClickListener(this, 5))
        binding.giftButton.isClickable = true
        binding.giftButton.setOnClickListener(ChatClickListener(this, 6))
        binding.btnReport.setOnClickListener(ChatClickListener(this, 7))
        // The selfie entry is hidden even though a listener is attached above.
        binding.selfie.visibility = View.GONE
        // proEntry and closeArea are made clickable explicitly before their listeners, cases 8 and
        // 9, are attached.
        binding.proEntry.isClickable = true
        binding.closeArea.isClickable = true
        binding.proEntry.setOnClickListener(ChatClickListener(this, 8))
        binding.closeArea.setOnClickListener(ChatClickListener(this, 9))
    }

    /**
     * When the base class reports ready, the close-ad path runs, the same one used when a deleted
     * girl is detected on resume.
     */
    override fun onReady() {
        showCloseAd()
    }

    /**
     * Shows the close placement on whatever activity is on top, not necessarily this one. The same
     * AdFlags case 0 object is both passed to the ad call and invoked by the action.
     */
    fun showCloseAd() {
        val ad = AdFlags(this, 0)
        val adManager = AdManager.instance
        // ActivityUtils tracks the foreground activity, so the ad attaches to the screen the user
        // currently sees.
        val topActivity: Activity = ActivityUtils.getTopActivity()
        // A Kotlin string template renders a null source as "null", giving "Chat_Close_null";
        // source "home" gives "Chat_Close_home".
        adManager.showAd(
            topActivity,
            "Chat_Close_$source", ad,
            // Without an ad the chat closes all the same.
            TpAction.Action<String> { ad.Invoke() }
        )
    }

    /**
     * The base class puts its native ad into the frame from the adBar card binding built in
     * inflateBinding.
     */
    override fun getAdContainer(): FrameLayout {
        return binding.cardFrame.frameLayout
    }

    /**
     * Checks each time the screen returns to the foreground whether the current girl was deleted
     * meanwhile.
     */
    override fun onResume() {
        super.onResume()
        // Reads curGirlInfo.id, so this relies on initViews having assigned it.
        if (GirlManager.isGirlDeleted(curGirlInfo.id)) {
            showCloseAd()
        }
    }

    /**
     * Reads the remaining count from the shared prefs on each call, so callers must refresh it
     * after the count changes.
     */
    fun updateLeftChatCount() {
        val leftChatCnt = PrefsHolder.instance.get().prefs.leftChatCnt
        // Formatting %d with the default locale may use that locale's digits. For example, 5
        // becomes "5" in English.
        val text = String.format(Locale.getDefault(), "%d", leftChatCnt)
        binding.leftCountText.text = text
    }

    /**
     * Redraws the whole list, then schedules delayed task case 4 half a second later. It needs
     * mAdapter, which initData creates.
     */
    fun refreshChatList() {
        // Skips work after destruction, which matters for the delayed photo callbacks that may
        // arrive after the user left.
        if (this.isDestroyed) return
        // Called off the main thread, it reposts itself once through runOnUiThread, and the repost
        // then passes this check.
        if (!ThreadUtils.isMainThread()) {
            runOnUiThread { refreshChatList() }
            return
        }
        // notifyDataSetChanged rebinds every row, since callers append to the history without
        // reporting positions.
        mAdapter.notifyDataSetChanged()
        // The 500 ms delay lets the relayout from the notify finish before task 4 runs.
        binding.chatList.postDelayed(ChatDelayedTask(this, 4), 500L)
    }

    /**
     * Pay-finish receiver with case index 1, registered in initViews under MSG_PAY_FINISH.
     */
    val payFinishListener = PayFinishReceiver(this, 1)
    /**
     * Handles MSG_REFRESH_CHAT_LIST with case index 1 of ChatMsgAction.
     */
    val chatListListener = ChatMsgAction(this, 1)
    /**
     * Handles MSG_REFRESH_CHAT_CNT with case index 0 of the same class.
     */
    val chatCountListener = ChatMsgAction(this, 0)
}
