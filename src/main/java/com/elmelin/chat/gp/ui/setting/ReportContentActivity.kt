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
        val view: View = inflater.inflate(2131558443, null, false)
        var id = 2131362403
        // Lookups run in a fixed order and stop at the first null. Id is set before each lookup,
        // so any failure falls through to the throw below.
        if (ViewFinder.findChildViewById<AppCompatImageView>(2131362403, view) != null) {
            id = R.id.btnClose
            val closeView: View? = ViewFinder.findChildViewById(R.id.btnClose, view)
            if (closeView != null) {
                val closeLayout = closeView as LinearLayout
                // The toolbar binding wraps the close view. This only works because that view has
                // already been checked to exist and be a LinearLayout.
                val toolbar = hct00i000ii_2(closeLayout, 23, closeLayout, false)
                id = 2131362429
                val headerLayout = ViewFinder.findChildViewById<ConstraintLayout>(2131362429, view)
                if (headerLayout != null) {
                    id = 2131362444
                    if (ViewFinder.findChildViewById<AppCompatCheckBox>(2131362444, view) != null) {
                        id = 2131362531
                        if (ViewFinder.findChildViewById<ConstraintLayout>(2131362531, view) != null) {
                            id = 2131362533
                            if (ViewFinder.findChildViewById<ConstraintLayout>(2131362533, view) != null) {
                                id = 2131362535
                                if (ViewFinder.findChildViewById<LinearLayout>(2131362535, view) != null) {
                                    id = 2131362666
                                    val firstEdit = ViewFinder.findChildViewById<AppCompatEditText>(2131362666, view)
                                    if (firstEdit != null) {
                                        id = 2131362667
                                        val secondEdit = ViewFinder.findChildViewById<AppCompatEditText>(2131362667, view)
                                        if (secondEdit != null) {
                                            id = 2131362668
                                            val editLayout = ViewFinder.findChildViewById<LinearLayout>(2131362668, view)
                                            if (editLayout != null) {
                                                id = R.id.root
                                                if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.root, view) != null) {
                                                    id = 2131362991
                                                    if (ViewFinder.findChildViewById<AppCompatTextView>(2131362991, view) != null) {
                                                        id = 2131363020
                                                        if (ViewFinder.findChildViewById<ConstraintLayout>(2131363020, view) != null) {
                                                            id = 2131363044
                                                            if (ViewFinder.findChildViewById<AppCompatTextView>(2131363044, view) != null) {
                                                                id = 2131363048
                                                                val firstCount = ViewFinder.findChildViewById<AppCompatTextView>(2131363048, view)
                                                                if (firstCount != null) {
                                                                    id = 2131363054
                                                                    val secondCount = ViewFinder.findChildViewById<AppCompatTextView>(2131363054, view)
                                                                    if (secondCount != null) {
                                                                        id = 2131363079
                                                                        val bottomLayout = ViewFinder.findChildViewById<LinearLayout>(2131363079, view)
                                                                        if (bottomLayout != null) {
                                                                            // Reached only when every child above was found. The
                                                                            // root is cast to ConstraintLayout, so the inflated
                                                                            // layout's top view must be one.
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
        // Id is the last lookup tried, so the error names the first required child that was
        // missing rather than the whole layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() = registerBackPressHandler()

    override fun initData() {
        // The first field takes the longer text (300) and the second the shorter (30). Each has
        // its own counter label.
        bindCounterInput(binding.firstInput, binding.firstLabel, 300)
        bindCounterInput(binding.secondInput, binding.secondLabel, 30)
    }

    override fun initListeners() {
        (binding.toolbar.hct000i00000I0 as LinearLayout)
            .setOnClickListener(com.applovin.mediation.nativeAds.hct0000i000000I_2(this, 7))
        // When the intent has no "girlId" extra, -1 is passed to getGirl.
        val girlId = intent.getIntExtra("girlId", -1)
        val girlRef = Ref.ObjectRef<GirlInfo?>()
        // The looked-up girl is stored in a shared holder, and the click listener below receives
        // that same holder.
        girlRef.element = (GirlManager.prefsHolder.get() as GirlManager).getGirl(girlId)
        val row = binding.inputLayout
        val observer = com.google.android.material.snackbar.hct0000i000000I_2(8, this, girlRef)
        row.setOnClickListener(observer)
    }

    override fun onReady() {
        // This finishes every open ReportContentActivity, not just this instance, with the given
        // resource as the second argument.
        ActivityUtils.finishActivity(ReportContentActivity::class.java, -1, 2130772033)
    }

    companion object {
        const val unsetValue = -1

        @JvmStatic
        fun bindCounterInput(editText: AppCompatEditText, counterView: AppCompatTextView, limit: Int) {
            // Text is cleared before the watcher is added, so the clear does not fire it. The
            // counter can then start at "0/limit" and match the empty field.
            editText.text?.clear()
            // The length filter keeps the text within limit characters.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
            // With limit 300 the label starts as "0/300". The watcher keeps it in step with later
            // edits.
            counterView.setText("0/$limit")
            editText.addTextChangedListener(CounterTextWatcher(counterView, limit))
        }
    }

}
