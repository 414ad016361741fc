/*
 * Builds and runs a report form screen with two length-limited text inputs, each paired with a
 * character counter label. inflateBinding inflates the layout and checks a fixed list of child
 * views one after another, then builds an EditFormBinding from the views it keeps, or throws
 * naming the first view that was missing. initData and initListeners both read binding, so they
 * rely on inflateBinding having built it. initListeners looks up a GirlInfo from the girlId intent
 * extra and hands it, through a shared reference holder, to the click listener on the input row.
 * onReady closes the screen with a slide-out animation.
 */
package com.elmelin.chat.gp.ui.setting

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.hct00i000ii_2
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.view.binding.EditFormBinding
import app.ui.callbacks.CounterTextWatcher
import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.ui.base.ActivityBase
import app.girls.GirlManager
import com.elmelin.chat.gp.server.model.GirlInfo
import kotlin.jvm.internal.Ref
import t.sdk.api.R
import views.ViewFinder

class ReportContentActivity : ActivityBase<EditFormBinding>() {

    // Each required child view is looked up in turn; id holds the one that is checked when a lookup fails.
    override fun inflateBinding(inflater: LayoutInflater): EditFormBinding {
        // The view is inflated with no parent and is not attached, so it becomes the binding's
        // root and is later cast to ConstraintLayout.
        val view: View = inflater.inflate(R.layout.activity_report_content, null, false)
        // id starts at btnBg, so a missing btnBg is the one named in the exception.
        var id = R.id.btnBg
        // btnBg is only checked for presence and is not passed to the binding.
        if (ViewFinder.findChildViewById<AppCompatImageView>(R.id.btnBg, view) != null) {
            id = R.id.btnClose
            val closeView: View? = ViewFinder.findChildViewById(R.id.btnClose, view)
            if (closeView != null) {
                val closeLayout = closeView as LinearLayout
                // closeLayout is passed twice, together with 23 and false, and the result becomes
                // the binding's toolbar argument.
                val toolbar = hct00i000ii_2(closeLayout, 23, closeLayout, false)
                id = R.id.btn_yes
                val headerLayout = ViewFinder.findChildViewById<ConstraintLayout>(R.id.btn_yes, view)
                if (headerLayout != null) {
                    id = R.id.cb_issue_other
                    if (ViewFinder.findChildViewById<AppCompatCheckBox>(R.id.cb_issue_other, view) != null) {
                        id = R.id.editorEmailGroup
                        if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.editorEmailGroup, view) != null) {
                            id = R.id.editorOtherGroup
                            if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.editorOtherGroup, view) != null) {
                                id = R.id.emailGroup
                                if (ViewFinder.findChildViewById<LinearLayout>(R.id.emailGroup, view) != null) {
                                    id = R.id.ipt_email
                                    val firstEdit = ViewFinder.findChildViewById<AppCompatEditText>(R.id.ipt_email, view)
                                    if (firstEdit != null) {
                                        id = R.id.ipt_issue_other
                                        val secondEdit = ViewFinder.findChildViewById<AppCompatEditText>(R.id.ipt_issue_other, view)
                                        if (secondEdit != null) {
                                            id = R.id.issueGroup
                                            val editLayout = ViewFinder.findChildViewById<LinearLayout>(R.id.issueGroup, view)
                                            if (editLayout != null) {
                                                id = R.id.root
                                                if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.root, view) != null) {
                                                    id = R.id.textView2
                                                    if (ViewFinder.findChildViewById<AppCompatTextView>(R.id.textView2, view) != null) {
                                                        id = R.id.topBar
                                                        if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.topBar, view) != null) {
                                                            id = R.id.txtBtnYes
                                                            if (ViewFinder.findChildViewById<AppCompatTextView>(R.id.txtBtnYes, view) != null) {
                                                                id = R.id.txtEmailNum
                                                                val firstCount = ViewFinder.findChildViewById<AppCompatTextView>(R.id.txtEmailNum, view)
                                                                if (firstCount != null) {
                                                                    id = R.id.txtOtherNum
                                                                    val secondCount = ViewFinder.findChildViewById<AppCompatTextView>(R.id.txtOtherNum, view)
                                                                    if (secondCount != null) {
                                                                        id = R.id.typeGroup
                                                                        val bottomLayout = ViewFinder.findChildViewById<LinearLayout>(R.id.typeGroup, view)
                                                                        if (bottomLayout != null) {
                                                                            // The argument order must match the EditFormBinding
                                                                            // constructor; the views that were only checked are
                                                                            // not stored. The cast throws ClassCastException if
                                                                            // the layout root is not a ConstraintLayout.
                                                                            return EditFormBinding(
                                                                                view as ConstraintLayout,
                                                                                toolbar, headerLayout, firstEdit, secondEdit,
                                                                                editLayout, firstCount, secondCount, bottomLayout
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
        // This is reached only when a lookup returned null, and id still holds that view's
        // resource. For example, if ipt_email is absent, id was already set to R.id.ipt_email, so
        // the message names ipt_email.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The back-press handler is the only work done here.
     */
    override fun initViews() = registerBackPressHandler()

    override fun initData() {
        // The first input is capped at 300 characters and the second at 30, so their counters
        // start as 0/300 and 0/30.
        bindCounterInput(binding.firstInput, binding.firstLabel, 300)
        bindCounterInput(binding.secondInput, binding.secondLabel, 30)
    }

    override fun initListeners() {
        (binding.toolbar.hct000i00000I0 as LinearLayout)
            .setOnClickListener(com.applovin.mediation.nativeAds.hct0000i000000I_2(this, 7))
        // When the extra is absent, girlId falls back to -1.
        val girlId = intent.getIntExtra("girlId", -1)
        // The reference holder lets the listener built below read the looked-up GirlInfo, which
        // may be null, through a shared object.
        val girlRef = Ref.ObjectRef<GirlInfo?>()
        girlRef.element = (GirlManager.prefsHolder.get() as GirlManager).getGirl(girlId)
        val row = binding.inputLayout
        // The listener receives 8, this activity and girlRef, and is attached to the input row
        // only.
        val observer = com.google.android.material.snackbar.hct0000i000000I_2(8, this, girlRef)
        row.setOnClickListener(observer)
    }

    override fun onReady() {
        // Finishes instances of this activity class, passing -1 and slide_out_right as the
        // animation arguments.
        ActivityUtils.finishActivity(ReportContentActivity::class.java, -1, R.anim.slide_out_right)
    }

    companion object {
        /**
         * This is -1, the same value initListeners uses as the girlId default.
         */
        const val unsetValue = -1

        @JvmStatic
        fun bindCounterInput(editText: AppCompatEditText, counterView: AppCompatTextView, limit: Int) {
            // Clearing first makes the initial 0/limit label true even if the field already held
            // text.
            editText.text?.clear()
            // The length filter keeps the text within limit characters.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
            // For a limit of 30, this shows 0/30.
            counterView.setText("0/$limit")
            // The watcher is given the same counter view and limit that were used for the initial
            // label.
            editText.addTextChangedListener(CounterTextWatcher(counterView, limit))
        }
    }

}
