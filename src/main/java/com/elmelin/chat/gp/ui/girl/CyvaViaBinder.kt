/*
 * Binds one girl's data into a ContentPanelBinding card and wires its taps, varying by
 * CyvaViaFragment.Type. bindCard gives fixed shared-element transition names to the footer,
 * content and name views. For types other than Full it loads the icon image and its click
 * listener. It then refills the tag FlexboxLayout and attaches the content and footer listeners.
 * targetViews is not read here; it is handed on to the icon's listener.
 */
package com.elmelin.chat.gp.ui.girl

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ViewUtils
import com.google.android.flexbox.FlexboxLayout
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.server.model.GirlInfo
import app.view.binding.ContentPanelBinding
import app.chat.ads.ChatAdUtils
import app.chat.ads.DialogActionClickListener
import app.chat.ads.GirlClickListener
import views.ViewFinder
import kotlin.math.min

object CyvaViaBinder {
    fun bindCard(
        activity: FragmentActivity,
        girlInfo: GirlInfo,
        uiType: CyvaViaFragment.Type,
        binding: ContentPanelBinding,
        targetViews: ArrayList<Pair<View, String>>,
    ) {
        // A shared-element transition pairs views by these exact names, so renaming one string
        // breaks only that view's animation.
        val transitionView1 = binding.footerLayout
        transitionView1.transitionName = "btnYes"

        val transitionView2 = binding.contentLayout
        transitionView2.transitionName = "btnAlbum"

        val isFullDetail = uiType == CyvaViaFragment.Type.Full
        // Full cards never touch the icon, so its image and listener stay as the layout or an
        // earlier bind left them.
        if (!isFullDetail) {
            // Mini gets the banner image; Small and Big fall to normal, and Full cannot reach this
            // point.
            val type = when (uiType) {
                CyvaViaFragment.Type.Mini -> GirlInfo.GirlImgType.banner
                else -> GirlInfo.GirlImgType.normal
            }
            binding.icon.also {
                ChatAdUtils.loadGirlImage(activity, girlInfo, type, it, false, null)
                it.isClickable = true
                it.setOnClickListener(GirlClickListener(
                    activity,
                    girlInfo,
                    uiType,
                    binding,
                    targetViews
                ))
            }
        }

        binding.outlinedText.also {
            it.transitionName = "txtName"
            it.text = girlInfo.name
        }

        binding.titleText.text = girlInfo.desc
        binding.tagsLayout.also { it ->
            it.transitionName = "labelGroup1"

            // Clearing first stops a rebound card from stacking tags; binding five labels twice
            // still leaves three views.
            it.removeAllViews()
            // At most three labels are shown
            girlInfo.label.subList(0, min(girlInfo.label.size, 3)).forEachIndexed { index, text ->
                val layout = when (uiType) {
                    CyvaViaFragment.Type.Full -> R.layout.widget_girl_label_full
                    CyvaViaFragment.Type.Small, CyvaViaFragment.Type.Mini -> R.layout.widget_girl_label_small
                    CyvaViaFragment.Type.Big -> R.layout.widget_girl_label
                }
                val tagView = ViewUtils.layoutId2View(layout)
                // A label layout without txt_label fails at once, and the message carries the
                // resource name.
                val tagText = ViewFinder.findChildViewById(R.id.txt_label, tagView) as AppCompatTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + tagView.resources.getResourceName(R.id.txt_label)
                    )
                val newTag = tagView as FrameLayout
                tagText.text = text
                // When the inflated view carries no params, WRAP_CONTENT Flexbox params are made;
                // the width is forced to WRAP_CONTENT below in both cases.
                val mlp = newTag.layoutParams as FlexboxLayout.LayoutParams?
                    ?: FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    )
                if (index != 0) {
                    mlp.marginStart = ConvertUtils.dp2px(0f)
                }
                mlp.width = FlexboxLayout.LayoutParams.WRAP_CONTENT
                newTag.layoutParams = mlp
                // Each tag uses its label text as its transition name, so the matching view on the
                // other screen needs the same text.
                newTag.transitionName = text
                it.addView(newTag, mlp)
            }
        }

        transitionView2.setOnClickListener(
            com.google.android.material.snackbar.hct0000i000000I_2(6, girlInfo, uiType)
        )

        binding.footerLayout.setOnClickListener(DialogActionClickListener(uiType, 2, girlInfo, binding))
    }


}
