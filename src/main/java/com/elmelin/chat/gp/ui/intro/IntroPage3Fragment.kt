/*
 * Runs the third intro page, which shows one randomly chosen girl's background and name above a
 * fixed scripted chat. The chat messages come from a string array resource, each wrapped in a
 * ChatInfo and shown in a vertical RecyclerView through ChatAdapter. The girl is chosen once in
 * initViews, so the page shows the same girl until the views are initialised again. getBinding
 * inflates the layout and checks that every required view is present before building the binding.
 * If the girl list is empty or the fragment is detached, the page still appears, but without a
 * background image and with an empty chat.
 */
package com.elmelin.chat.gp.ui.intro

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.adapter.ChatAdapter
import app.chat.ads.ChatAdUtils
import app.view.binding.ListWithButtonBinding
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.remote.model.AIConfig
import com.elmelin.chat.gp.ui.widget.GradientStrokeTextView
import app.girls.GirlManager
import util.ViewFinder
import java.util.ArrayList
import java.util.Random
import t.sdk.api.R

/**
 * Comment : 首页引导页3
 */
class IntroPage3Fragment : BaseIntroPageFragment<ListWithButtonBinding>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()

        // The girl is chosen anew each time the views are initialised. Seeding Random with
        // nanoTime makes the pick differ between runs.
        val girlInfoList = GirlManager.instance.getGirls()
        val girlInfo = if (CollectionUtils.isEmpty(girlInfoList)) null else {
            val size = girlInfoList.size
            // nextInt(size) already returns a value from 0 to size - 1, so the modulo leaves the
            // index unchanged. With four girls, a draw of 3 gives 3 % 5, which is 3.
            girlInfoList[Random(System.nanoTime()).nextInt(size) % (size + 1)]
        }
        val activity = activity
        // The image is loaded only while the fragment is attached to an activity and a girl was
        // found. Otherwise the background view keeps whatever the layout gives it.
        if (girlInfo != null) activity?.let {
            val aiconfig: AIConfig? = ChatAdUtils.getAiConfig()
            ChatAdUtils.loadGirlImage(
                it,
                girlInfo!!,
                GirlInfo.GirlImgType.bg,
                binding!!.icon
            )
        }
        // With an empty girl list, girlInfo is null and the name is left blank.
        binding!!.emptyText.text = girlInfo?.name

        // This property builds a fresh list on every access, so it is read once here and that same
        // list is handed to the adapter.
        val introChatList = introChatList
        var adapter: ChatAdapter? = null

        val activity1 = this.activity
        // The adapter is created only while attached and with a girl. Otherwise the list is given
        // a null adapter and shows nothing.
        if (girlInfo != null) activity1?.let {
            adapter = ChatAdapter(
                it,
                girlInfo!!,
                introChatList
            )
        }
        binding!!.list.adapter = adapter

        // The layout manager is vertical and not reversed, so the messages appear top to bottom in
        // the same order as the string array.
        val chatLinearLayoutManager = LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)
        binding!!.list.layoutManager = chatLinearLayoutManager
    }

    private val introChatList: List<ChatInfo>
        private get() {
            // Each string in the array becomes one ChatInfo, kept in array order. An empty array
            // gives an empty chat.
            val list: MutableList<ChatInfo> = ArrayList<ChatInfo>()
            val stringArray: Array<String> = StringUtils.getStringArray(R.array.intro3_list_item)
            for (str in stringArray) {
                list.add(ChatInfo(str))
            }
            return list
        }

    override fun GetNextButton(): Button {
        return binding!!.button
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ListWithButtonBinding {
        // The layout is inflated with no parent and not attached, so the fragment machinery
        // attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_intro_page3, null, false)
        var id = R.id.bg
        run {
            val icon = ViewFinder.findChild(R.id.bg, view) as AppCompatImageView? ?: return@run
            id = R.id.bottomGroup
            ViewFinder.findChild(R.id.bottomGroup, view) as ConstraintLayout? ?: return@run
            id = R.id.bottom_info_group
            ViewFinder.findChild(R.id.bottom_info_group, view) as ConstraintLayout? ?: return@run
            id = R.id.btnClose
            // This lookup has no type in the null check, so the cast on the next line throws
            // ClassCastException rather than the missing-view exception if the view is not a
            // LinearLayout.
            val closeView = ViewFinder.findChild(R.id.btnClose, view) ?: return@run
            val btnClose = closeView as LinearLayout
            id = R.id.btn_next
            val btnNext = ViewFinder.findChild(R.id.btn_next, view) as AppCompatButton? ?: return@run
            id = R.id.chatList
            val list = ViewFinder.findChild(R.id.chatList, view) as RecyclerView? ?: return@run
            id = R.id.imageView10
            ViewFinder.findChild(R.id.imageView10, view) as AppCompatImageView? ?: return@run
            id = R.id.imageView14
            ViewFinder.findChild(R.id.imageView14, view) as AppCompatImageView? ?: return@run
            id = R.id.imageView21
            ViewFinder.findChild(R.id.imageView21, view) as AppCompatImageView? ?: return@run
            id = R.id.imageView22
            ViewFinder.findChild(R.id.imageView22, view) as AppCompatImageView? ?: return@run
            id = R.id.imageView23
            ViewFinder.findChild(R.id.imageView23, view) as AppCompatImageView? ?: return@run
            id = R.id.linearLayout2
            ViewFinder.findChild(R.id.linearLayout2, view) as LinearLayout? ?: return@run
            val root = view as ConstraintLayout
            id = R.id.topBar
            ViewFinder.findChild(R.id.topBar, view) as ConstraintLayout? ?: return@run
            id = R.id.txtAccept
            ViewFinder.findChild(R.id.txtAccept, view) as AppCompatTextView? ?: return@run
            id = R.id.txtAnd
            ViewFinder.findChild(R.id.txtAnd, view) as AppCompatTextView? ?: return@run
            id = R.id.txtHint
            ViewFinder.findChild(R.id.txtHint, view) as AppCompatTextView? ?: return@run
            id = R.id.txtName
            // The txtName view is the one exposed as emptyText, which initViews fills with the
            // chosen girl's name.
            val emptyText = ViewFinder.findChild(R.id.txtName, view) as AppCompatTextView? ?: return@run
            id = R.id.txtPrivacy
            ViewFinder.findChild(R.id.txtPrivacy, view) as AppCompatTextView? ?: return@run
            id = R.id.txtTerms
            ViewFinder.findChild(R.id.txtTerms, view) as AppCompatTextView? ?: return@run
            id = R.id.txtTitle
            ViewFinder.findChild(R.id.txtTitle, view) as GradientStrokeTextView? ?: return@run
            // Only root, icon, btnNext, list and emptyText go into the binding. The other lookups
            // just check that the layout contains those views.
            return ListWithButtonBinding(root, icon, btnNext, list, emptyText)
        }
        val resourceName = view.resources.getResourceName(id)
        // id holds the last lookup that was tried, so the message names the first required view
        // that is missing.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }




}
