/*
 * Declares one launch step that runs on an Activity and is given an optional Boolean completion
 * action.
 */
package com.elmelin.chat.gp.ui.launch.step

import android.app.Activity
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action

interface ILaunchStep {
    fun doStep(context: Activity, onFinish: Action<Boolean>?)
}
