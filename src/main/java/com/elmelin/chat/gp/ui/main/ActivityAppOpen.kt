/*
 * Launch screen that binds its layout and then schedules an AppOpenTask on the UI thread. The
 * task's start step and delay depend on whether ActivityMain has already finished initViews.
 */
package com.elmelin.chat.gp.ui.main

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.hct00i000ii_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.ui.base.ActivityBase
import app.main.AppOpenTask
import t.sdk.api.R
import views.ViewLookup

class ActivityAppOpen : ActivityBase<hct00i000ii_2>() {

    override fun initViews() {
        // If ActivityMain already ran initViews, the task starts at INITIAL_STEP (0) after 1000
        // ms; otherwise it starts at step 1 after 100 ms.
        if (ActivityMain.mainInitialized) {
            ThreadUtils.runOnUiThreadDelayed(AppOpenTask(this, INITIAL_STEP), 1000L)
        } else {
            ThreadUtils.runOnUiThreadDelayed(AppOpenTask(this, 1), 100L)
        }
    }

    override fun initData() {}

    override fun initListeners() {}

    /**
     * Checks bottomBar, container and imgIcon in that order. id always holds the view being
     * checked, so if container is missing the exception names container and imgIcon is never
     * looked up.
     */
    override fun inflateBinding(inflater: LayoutInflater): hct00i000ii_2 {
        val view: View = inflater.inflate(R.layout.activity_app_open, null, false)
        var id = R.id.bottomBar
        if (ViewLookup.findChildViewById<ConstraintLayout>(R.id.bottomBar, view) != null) {
            id = R.id.container
            val layout = ViewLookup.findChildViewById<FrameLayout>(R.id.container, view)
            if (layout != null) {
                id = R.id.imgIcon
                if (ViewLookup.findChildViewById<AppCompatImageView>(R.id.imgIcon, view) != null) {
                    return hct00i000ii_2(view as ConstraintLayout, 22, layout, false)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
