/*
 * Fragment that shows a horizontal pager of all girls, a vertical chat list and a promote group
 * whose visibility follows Pro status. RefreshList rebuilds the chat list from each girl's chat
 * history, both in initViews and on every onResume. RefreshPromoteGroup runs once at setup and
 * again whenever MSG_PAY_FINISH arrives. initGirlList sets up the pager and its dots indicator
 * once.
 */
package com.elmelin.chat.gp.ui.main

import com.elmelin.chat.gp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.StringUtils
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.ui.base.FragmentBase
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment
import com.elmelin.chat.gp.ui.widget.GradientTextView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.view.binding.PagerBinding2
import app.view.binding.TextRowBinding
import app.cyvavia.CyvaViaAdapter
import app.girl.GirlAdapter
import app.girl.GirlInfoHolder
import app.girls.GirlManager
import app.purchase.ProPurchaseManager
import views.ViewLookup

class ChatListFragment : FragmentBase<PagerBinding2>() {
    /**
     * Girls with history come first, labelled with their newest message that isOppo and not
     * isWaiting; an Image message shows the photo placeholder string instead. Girls with no
     * history follow, labelled with their hello text. For example, A with a last reply of "hi", B
     * with no history and C with no matching message give [A:"hi", B:hello], and C is dropped.
     */
    private fun RefreshList() {
        val chatList = ArrayList<GirlInfoHolder>()
        for (girlInfo in GirlManager.instance.getGirls()) {
            val chatHistory: List<ChatInfo> =
                (AIServerMgr.analytics.get() as AIServerMgr).getChatHistory(girlInfo)
            if (!chatHistory.isEmpty()) {
                var recentMessage: ChatInfo? = null
                // Walks from the newest entry (size - 1) down to index 0 and stops at the first
                // match.
                var i = chatHistory.size - 1
                while (i > -1) {
                    val info = chatHistory
                        .get(i)
                    if (info.isOppo && !info.isWaiting) {
                        recentMessage = info
                        break
                    }
                    i--
                }
                if (recentMessage != null) {
                    val lastContent: String =
                        if (recentMessage.type == ChatInfo.Type.Image)
                            StringUtils.getString(R.string.chat_list_info_photo)
                        else
                            recentMessage.content
                    val holder = GirlInfoHolder()
                    holder.girlInfo = girlInfo
                    holder.label = lastContent
                    chatList.add(holder)
                }
            }
        }
        // getChatHistory is called a second time for each girl here, to pick the ones with empty
        // history.
        for (info in GirlManager.instance.getGirls()
            .filter { (AIServerMgr.analytics.get() as AIServerMgr).getChatHistory(it).isEmpty() }) {

            val hello: String = info.hello
            val holder = GirlInfoHolder()
            holder.girlInfo = info
            holder.label = hello
            chatList.add(holder)
        }

        // The list is hidden when no girl made it into chatList.
        binding.recyclerView.visibility =
            if (chatList.size > 0) View.VISIBLE else View.GONE

        binding.recyclerView.run {
            // A new adapter and layout manager are set on every refresh. The adapter becomes null
            // if the fragment has no activity.
            adapter = activity?.let { GirlAdapter(chatList, it) }
            layoutManager = LinearLayoutManager(
                this@ChatListFragment.context,
                RecyclerView.VERTICAL,
                false
            )
        }
    }

    /**
     * The binding must already exist here, and the pager is set up before the first list refresh.
     */
    public override fun initViews() {
        initGirlList()
        RefreshList()

        // 订阅某条消息
        addListener("MSG_PAY_FINISH", OnPayFinish)
        // 界面初始化完成之后，手动执行一次
        RefreshPromoteGroup()
    }

    /**
     * This is created with the fragment, so it already exists when initViews registers it.
     */
    private val OnPayFinish = MsgAction {
        RefreshPromoteGroup()
    }

    // 根据Pro状态刷新界面
    fun RefreshPromoteGroup() {
        // promoteGroup is visible only when isPro is true and is gone otherwise.
        val isPro = ProPurchaseManager.getInstance().isPro
        binding.contentLayout.visibility =
            if (isPro) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here makes the list match the chat history as it stands whenever the fragment
        // resumes.
        RefreshList()
    }


    /**
     * container is ignored, and the view is inflated without a parent. The checks run in the order
     * bottomBar, chatlist, girllist, promoteGroup, tabChat, tabFind, tabLayout, titleGirlList,
     * topPro, and id names the first missing one in the exception.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PagerBinding2 {
        val view: View = inflater.inflate(R.layout.fragment_chat_list, null, false)
        var id = R.id.bottomBar
        if (ViewLookup.findChildViewById<ConstraintLayout>(R.id.bottomBar, view) != null) {
            id = R.id.chatlist
            val recyclerView = ViewLookup.findChildViewById<RecyclerView>(R.id.chatlist, view)
            if (recyclerView != null) {
                id = R.id.girllist
                val pager = ViewLookup.findChildViewById<ViewPager2>(R.id.girllist, view)
                if (pager != null) {
                    id = R.id.promoteGroup
                    val contentLayout = ViewLookup.findChildViewById<ConstraintLayout>(R.id.promoteGroup, view)
                    if (contentLayout != null) {
                        id = R.id.tabChat
                        val rightView = ViewLookup.findChildViewById<View>(R.id.tabChat, view)
                        if (rightView != null) {
                            TextRowBinding.bind(rightView)
                            id = R.id.tabFind
                            val leftView = ViewLookup.findChildViewById<View>(R.id.tabFind, view)
                            if (leftView != null) {
                                TextRowBinding.bindSecondary(leftView)
                                id = R.id.tabLayout
                                val indicator = ViewLookup.findChildViewById<DotsIndicator>(R.id.tabLayout, view)
                                if (indicator != null) {
                                    id = R.id.titleGirlList
                                    if (ViewLookup.findChildViewById<GradientTextView>(R.id.titleGirlList, view) != null) {
                                        id = R.id.topPro
                                        if (ViewLookup.findChildViewById<FragmentContainerView>(R.id.topPro, view)
                                            != null
                                        ) {
                                            // The binding keeps recyclerView (chatlist), pager
                                            // (girllist), contentLayout (promoteGroup) and
                                            // indicator (tabLayout).
                                            return PagerBinding2(
                                                view as ConstraintLayout, recyclerView, pager,
                                                contentLayout, indicator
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun initGirlList() {
        // This list is passed empty to CyvaViaAdapter, and nothing here adds to it.
        val holders = ArrayList<Pair<View, String>>()
        // The adapter and indicator are set only while the fragment is attached to an activity.
        // The indicator is linked after the adapter is set.
        getActivity()?.let { act ->
            binding.pager.adapter = CyvaViaAdapter(
                act,
                GirlManager.instance.getGirls(),
                CyvaViaFragment.Type.Mini,
                false,
                holders
            )
            binding.indicator.setViewPager2(binding.pager)
        }

        // Orientation is set even when there is no activity and the adapter stays unset.
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

    }
}
