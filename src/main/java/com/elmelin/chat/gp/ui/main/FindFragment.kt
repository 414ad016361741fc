/*
 * Hosts two fragment pages, pageShowAll and pageShowHot, and flips between them when the btnSwitch
 * area is tapped. curIndex holds the chosen page, 0 for pageShowAll and 1 for pageShowHot. Each
 * tap advances it modulo 2 and calls showPage, which sets the label and rotates the outgoing page
 * 90 degrees around the Y axis. The animator's listener, FlipOutEndListener, is given the outgoing
 * page and a PageTurnInAction built for the incoming one. getBinding inflates fragment_find and
 * throws if any required view is missing.
 */
package com.elmelin.chat.gp.ui.main

import com.elmelin.chat.gp.R
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.FlipOutEndListener
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.PageTurnInAction
import com.elmelin.chat.gp.ui.base.FragmentBase
import app.view.binding.FragmentHostBinding
import app.view.binding.TextRowBinding
import views.ViewFinder

class FindFragment : FragmentBase<FragmentHostBinding>() {
    /**
     * Only ever 0 or 1, because the click handler wraps it back to 0 once it reaches 2.
     */
    private var curIndex:Int = 0

    private fun showPage(index: Int) {
        curIndex = index
        // Index 0 turns away secondaryFragment and brings in primaryFragment (pageShowAll); index
        // 1 does the reverse.
        val lastPage: FragmentContainerView = if (index == 0) binding.secondaryFragment else binding.primaryFragment
        val nextPage: FragmentContainerView = if (index == 0) binding.primaryFragment else binding.secondaryFragment
        // When primaryFragment is the incoming page the label is btn_show_hot, and for
        // secondaryFragment it is btn_show_all, so the label names the page the next tap switches
        // to.
        binding.titleText.setText(if (index == 0) R.string.btn_show_hot else R.string.btn_show_all)

        // Built for the incoming page but not started here; it is only handed to
        // FlipOutEndListener below.
        val switchPage = PageTurnInAction(nextPage, 6)

        // Turn the current page away by 90 degrees
        val set1: ObjectAnimator = ObjectAnimator.ofFloat(lastPage, "rotationY", 0.0f, 90.0f)
        // The flip takes 150 ms on an accelerating curve, so the page speeds up as it nears
        // edge-on at 90 degrees.
        set1.setDuration(150)
        set1.setInterpolator(AccelerateInterpolator())
        set1.addListener(FlipOutEndListener(lastPage, switchPage))
        set1.start()
    }

    override fun initViews() {
        binding.content.setOnClickListener {
            // Taps cycle 0, 1, 0, 1: from 1, curIndex becomes 2 and is reset to 0.
            curIndex++
            if (curIndex >= 2) {
                curIndex = 0
            }
            showPage(curIndex)
        }
        // The first call also runs the flip, so from the start secondaryFragment is turned to 90
        // degrees and primaryFragment is the incoming page.
        showPage(curIndex)
    }


    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentHostBinding {
        val root: View = inflater.inflate(R.layout.fragment_find, null, false)
        // id tracks the current lookup so the exception names the missing view;
        // appCompatImageView3 and bottomBar are required but are not kept in the binding.
        var id: Int = R.id.appCompatImageView3
        if ((ViewFinder.findChildViewById(id, root) as AppCompatImageView?) != null) {
            id = R.id.bottomBar
            if ((ViewFinder.findChildViewById(id, root) as ConstraintLayout?) != null) {
                id = R.id.btnSwitch
                val content: ConstraintLayout? = ViewFinder.findChildViewById(id, root) as ConstraintLayout?
                if (content != null) {
                    id = R.id.page
                    val pageFrame: FrameLayout? = ViewFinder.findChildViewById(id, root) as FrameLayout?
                    if (pageFrame != null) {
                        id = R.id.pageShowAll
                        val primaryFragment: FragmentContainerView? =
                            ViewFinder.findChildViewById(id, root) as FragmentContainerView?
                        if (primaryFragment != null) {
                            id = R.id.pageShowHot
                            val secondaryFragment: FragmentContainerView? =
                                ViewFinder.findChildViewById(id, root) as FragmentContainerView?
                            if (secondaryFragment != null) {
                                id = R.id.tabChat
                                val primaryLayout: View? = ViewFinder.findChildViewById(id, root)
                                if (primaryLayout != null) {
                                    TextRowBinding.bind(primaryLayout)
                                    id = R.id.tabFind
                                    val secondaryLayout: View? = ViewFinder.findChildViewById(id, root)
                                    if (secondaryLayout != null) {
                                        TextRowBinding.bindSecondary(secondaryLayout)
                                        id = R.id.txtSwitch
                                        val titleText: AppCompatTextView? =
                                            ViewFinder.findChildViewById(id, root) as AppCompatTextView?
                                        if (titleText != null) {
                                            id = R.id.viewPlace
                                            val toolbar: View? = ViewFinder.findChildViewById(id, root)
                                            if (toolbar != null) {
                                                // btnSwitch becomes content, the tap target used in
                                                // initViews, and viewPlace becomes toolbar.
                                                return FragmentHostBinding(
                                                    root as ConstraintLayout,
                                                    content,
                                                    pageFrame,
                                                    primaryFragment,
                                                    secondaryFragment,
                                                    titleText,
                                                    toolbar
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
        val missingId: String = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
