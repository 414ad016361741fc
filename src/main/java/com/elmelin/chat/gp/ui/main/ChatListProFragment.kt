/*
 * Shows a promotional card strip that is hidden for Pro users and otherwise auto-scrolls through a
 * list of hint cards. initViews registers for MSG_PAY_FINISH, applies the Pro visibility, and then
 * builds the list in initPro. initPro posts showNextRunnable, and showNext keeps reposting itself,
 * advancing curIndex and smooth-scrolling to that card. The scroll listener sets canShowNext from
 * the RecyclerView's scroll state, and onDestroyView removes the pending runnable to end the loop.
 * Tapping the card opens the subscription screen.
 */
package com.elmelin.chat.gp.ui.main

import com.elmelin.chat.gp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.ui.base.FragmentBase
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity
import app.view.binding.FrameRecyclerBinding
import ui.scroll.SpeedSmoothScroller
import app.purchase.ProPurchaseManager
import app.girl.ItemOffsets
import app.ui.list.InfoListAdapter
import views.ViewFinder

class ChatListProFragment : FragmentBase<FrameRecyclerBinding>() {
    /**
     * Created on the first showNext and reused for every later scroll; only its target position
     * changes.
     */
    private var scroller: SpeedSmoothScroller? = null
    /**
     * False until initPro runs; after that it follows the scroll state, so showNext scrolls only
     * while the list is idle.
     */
    var canShowNext:Boolean = false
    /**
     * Position of the next card to scroll to; with 4 cards it runs 0, 1, 2, 3 and then wraps back
     * to 0 in showNext.
     */
    var curIndex:Int = 0
    private val OnPayFinish: MsgAction = MsgAction { RefreshPromoteGroup() }
    /**
     * Kept as one instance so removeCallbacks in onDestroyView can cancel whichever post is still
     * pending, the 100 ms retry or the 5000 ms step.
     */
    private val showNextRunnable: Runnable = Runnable { showNext() }
    private fun RefreshPromoteGroup() {
        val isPro: Boolean = (ProPurchaseManager.holder.get() as ProPurchaseManager).isPro()
        // GONE also takes the strip out of layout, but the auto-scroll loop keeps posting while it
        // is hidden, because only onDestroyView stops it.
        binding.root.visibility = if (isPro) View.GONE else View.VISIBLE
    }

    /** The pay-finish refresh, for AdActionHandler's default kind. */
    fun handlePayFinish() = RefreshPromoteGroup()

    private fun initPro() {
        curIndex = 0
        canShowNext = true
        val mInfoList: ArrayList<ItemOffsets> = ArrayList<ItemOffsets>()

        // Title and info strings of the hint cards are numbered from 1
        val stringArray: Array<String> = StringUtils.getStringArray(R.array.iap_info_hint_icon)
        var index: Int = -1
        for (item:String in stringArray) {
            index++
            val dict: ItemOffsets = ItemOffsets()
            // Each array entry names a mipmap icon; for the third entry (index 2) the title and
            // info ids are looked up as iap_info_hint_title_3 and iap_info_hint_info_3.
            dict.secondValue = ResourceUtils.getMipmapIdByName(item)
            dict.firstValue = ResourceUtils.getStringIdByName("iap_info_hint_title_${index + 1}")
            dict.thirdValue = ResourceUtils.getStringIdByName("iap_info_hint_info_${index + 1}")
            mInfoList.add(dict)
        }
        val infoAdapter: InfoListAdapter = InfoListAdapter(mInfoList, 2)
        binding.recyclerView.setAdapter(infoAdapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Auto-scroll waits while the cards are dragged or still moving
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                canShowNext = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        // The post makes the first showNext run from the view's message queue; canShowNext was
        // just set true, so that run scrolls to card 0 at once.
        binding.recyclerView.post(showNextRunnable)
    }

    // Scrolls to the next card every 5 seconds; while paused it retries after 100 ms
    private fun showNext() {
        if (!canShowNext) {
            binding.recyclerView.postDelayed(showNextRunnable, 100)
            return
        }

        val manager: LinearLayoutManager = binding.recyclerView.getLayoutManager() as LinearLayoutManager
        // This also covers a shrinking adapter, because any index at or past getItemCount restarts
        // the cycle at the first card.
        if (curIndex >= manager.getItemCount()) {
            curIndex = 0
        }
        if (scroller == null) {
            scroller = SpeedSmoothScroller(binding.recyclerView.getContext())
        }
        scroller!!.setTargetPosition(curIndex)
        (binding.recyclerView.getLayoutManager() as LinearLayoutManager).startSmoothScroll(scroller)
        // The index advances after the scroll starts, so curIndex already names the following card
        // when the 5000 ms post fires.
        curIndex++

        binding.recyclerView.postDelayed(showNextRunnable, 5000)
    }

    override fun onDestroyView() {
        binding.recyclerView.removeCallbacks(showNextRunnable)
        super.onDestroyView()
    }

    override fun initViews() {
        // Registered before the first refresh, so a purchase that finishes later re-runs
        // RefreshPromoteGroup through OnPayFinish.
        this.addListener("MSG_PAY_FINISH", OnPayFinish)
        this.RefreshPromoteGroup()
        this.initPro()
        binding.contentFrame.setOnClickListener {
            val activity = this.getActivity()
            // getActivity is null while the fragment is detached, and then the tap does nothing.
            if (activity != null) {
                SubscriptionActivity.launch(activity, "IapHintCard")
            }
        }
    }


    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): FrameRecyclerBinding {
        val root: View = inflater.inflate(R.layout.widget_chat_list_pro, null, false)
        // id always holds the last view looked up, so the exception names the first missing view,
        // btnPro or topIapGroup.
        var id: Int = R.id.btnPro
        val contentFrame = ViewFinder.findChildViewById(id, root) as FrameLayout?
        if (contentFrame != null) {
            id = R.id.topIapGroup
            val recyclerView = ViewFinder.findChildViewById(id, root) as RecyclerView?
            if (recyclerView != null) {
                return FrameRecyclerBinding(root as FrameLayout, contentFrame, recyclerView)
            }
        }
        val missingId: String = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
