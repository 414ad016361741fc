/*
 * Base for intro pages: it stretches the page's root view to fill its parent and wires the next
 * button that the subclass supplies. A click runs the OnClickNext hook, then posts
 * MSG_INTRO_CONTINUE on the event bus.
 */
package com.elmelin.chat.gp.ui.intro

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.elmelin.chat.gp.ui.base.FragmentBase
import event.EventBus

abstract class BaseIntroPageFragment<T : ViewBinding> : FragmentBase<T>() {
    abstract fun GetNextButton(): Button?

    open fun OnClickNext() {
    }

    override fun initViews() {
        val parent: View? = view
        // Layout params are adjusted only when the fragment already has a view.
        if (parent != null) {
            val llp: ViewGroup.LayoutParams = parent.getLayoutParams()
            llp.width = ViewGroup.LayoutParams.MATCH_PARENT
            llp.height = ViewGroup.LayoutParams.MATCH_PARENT
            parent.setLayoutParams(llp)
        }
        GetNextButton()?.setOnClickListener({
            OnClickNext()
            EventBus.instance.get().post(null, "MSG_INTRO_CONTINUE")
        })
    }
}
