/*
 * Builds the settings screen: a vertical list with one row per Type entry, a version line, a pay
 * tag shown only when the purchase manager is enabled, and a native ad in the adBar frame.
 * initViews connects the adapter to the shared items list before its first refreshItems call.
 * onResume calls refreshItems again, so the list is rebuilt from the string arrays each time the
 * screen comes back. A handler created with the activity is registered for the "MSG_PAY_FINISH"
 * message, and onReady closes the screen with a slide-out animation.
 */
package com.elmelin.chat.gp.ui.setting

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat.ads.ChatAdUtils
import app.view.binding.CardFrameBinding
import app.view.binding.ListPanelBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.elmelin.chat.gp.third.ad.core.AdActionHandler
import com.elmelin.chat.gp.ui.base.ActivityBaseWithNativeAd
import app.ad.launch.ActionDispatcher
import app.purchase.ProPurchaseManager
import app.ui.list.InfoListAdapter
import app.ui.list.SettingItem
import t.sdk.api.R
import views.ViewLookup

class ActivitySetting : ActivityBaseWithNativeAd<ListPanelBinding>() {
    /**
     * Backing list handed to the adapter once; refreshItems clears and refills this same instance,
     * so the adapter never needs a new list.
     */
    val items = ArrayList<SettingItem>()
    /**
     * Assigned in initViews; refreshItems calls notifyDataSetChanged on it, so any refreshItems
     * call that runs before initViews throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: InfoListAdapter
    /**
     * Built once per activity instance with this activity and the int 8; initViews registers this
     * same object for pay-finish messages.
     */
    val payFinishListener = AdActionHandler(this, 8)

    override fun onReady() {
        // Finishes this activity through ActivityUtils, passing slide_out_left as the last
        // animation argument.
        ActivityUtils.finishActivity(this, -1, R.anim.slide_out_left)
    }

    override fun initViews() {
        // Registered first in initViews, before the list and the texts are set up.
        addMsgListener("MSG_PAY_FINISH", payFinishListener)

        adapter = InfoListAdapter(items)
        binding.list.setAdapter(adapter)
        // Vertical and not reversed, so rows appear top to bottom in the order of items.
        val lm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.list.setLayoutManager(lm)

        // Joins the label and the version name with a colon and no space; for a label "Version"
        // and version name "2.1.0" the text is "Version:2.1.0".
        val version = String.format(
            "%s:%s",
            getString(R.string.setting_version),
            AppUtils.getAppVersionName()
        )
        binding.emptyText.setText(version)

        // Runs only after adapter is assigned above, which refreshItems needs for its final notify
        // call.
        this.refreshItems()

        // GONE rather than INVISIBLE, so the pay tag takes no space when the purchase manager is
        // not enabled.
        val visibility = if (ProPurchaseManager.instance.get().isEnabled()) View.VISIBLE else View.GONE
        binding.titleText.setVisibility(visibility)

        this.registerBackPressHandler()
        (binding.toolbar.hct000i00000iI as LinearLayout)
            .setOnClickListener(com.applovin.mediation.nativeAds.hct0000i000000I_2(this, 6))
    }

    override fun getAdContainer(): FrameLayout {
        return binding.header.frameLayout
    }

    // Binds the layout; fails with the resource name of the first required view that is missing.
    override fun inflateBinding(layoutInflater: LayoutInflater): ListPanelBinding {
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // i always holds the ID being checked, so when a lookup fails, the code after the nested
        // ifs reports exactly that view.
        var i = R.id.adBar
        val frameView = ViewLookup.findChildViewById(R.id.adBar, view)
        if (frameView != null) {
            val frame = CardFrameBinding.bindFrame(frameView)
            i = R.id.btnClose
            val btnClose = ViewLookup.findChildViewById(R.id.btnClose, view)
            if (btnClose != null) {
                val closeLayout = btnClose as LinearLayout
                // The btnClose LinearLayout is passed in both the first and the third position,
                // and the result becomes the binding's toolbar field.
                val toolbar = androidx.appcompat.app.hct00i000ii_2(closeLayout, 23, closeLayout, false)
                i = R.id.btnPro
                // This check and those for promoteGroup, root, textView2, topBar and topPro only
                // confirm that the view exists; none of these views is stored in the binding.
                if (ViewLookup.findChildViewById(R.id.btnPro, view) as FragmentContainerView? != null) {
                    i = R.id.promoteGroup
                    if (ViewLookup.findChildViewById(R.id.promoteGroup, view) as LinearLayout? != null) {
                        i = R.id.root
                        if (ViewLookup.findChildViewById(R.id.root, view) as ConstraintLayout? != null) {
                            i = R.id.settingList
                            val container = ViewLookup.findChildViewById(R.id.settingList, view) as RecyclerView?
                            if (container != null) {
                                i = R.id.textView2
                                if (ViewLookup.findChildViewById(R.id.textView2, view) as AppCompatTextView? != null) {
                                    i = R.id.topBar
                                    if (ViewLookup.findChildViewById(R.id.topBar, view) as ConstraintLayout? != null) {
                                        i = R.id.topPro
                                        if (ViewLookup.findChildViewById(R.id.topPro, view) as FragmentContainerView? != null) {
                                            i = R.id.txtPayTag
                                            val appCompatTextView2 =
                                                ViewLookup.findChildViewById(R.id.txtPayTag, view) as AppCompatTextView?
                                            if (appCompatTextView2 != null) {
                                                i = R.id.txtVersion
                                                val appCompatTextView =
                                                    ViewLookup.findChildViewById(R.id.txtVersion, view) as AppCompatTextView?
                                                if (appCompatTextView != null) {
                                                    // The inflated root itself must be a
                                                    // ConstraintLayout, otherwise this cast throws.
                                                    // emptyText is txtVersion, titleText the pay tag.
                                                    val listPanelBinding = ListPanelBinding(
                                                        view as ConstraintLayout,
                                                        frame,
                                                        toolbar,
                                                        container,
                                                        appCompatTextView,
                                                        appCompatTextView2,
                                                    )
                                                    return listPanelBinding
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
        // getResourceName returns the full "package:type/entry" form, so a missing txtPayTag gives
        // a message ending in ":id/txtPayTag".
        val resourceName2 = view.getResources().getResourceName(i)
        throw NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                resourceName2
            )
        )
    }

    /**
     * Rebuilds items in place from two string arrays indexed by Type ordinal, then redraws the
     * whole list.
     */
    fun refreshItems() {
        // Both arrays are read by Type index, so each needs at least six entries; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        val descriptions = StringUtils.getStringArray(R.array.mine_list_title)
        // Titles come from mine_list_icon and subtitles from mine_list_title.
        val titles = StringUtils.getStringArray(R.array.mine_list_icon)
        items.clear()
        for (index in Type.entries.indices) {
            // A new ActionDispatcher is created for every row rather than shared between rows.
            val activateListener = ActionDispatcher(this, 12)
            val item = SettingItem().apply {
                this.type = Type.entries[index]
                this.option = activateListener
                this.title = titles[index]
                this.subtitle = descriptions[index]
            }
            // Only RATE_US is conditional, and it is kept only when isDeviceSafe returns true.
            // When it is dropped, the list holds five rows and PRIVACY_POLICY and REDEEM sit one
            // position before their ordinals, so a list position cannot be mapped back to a Type
            // by index.
            if (item.type != Type.RATE_US || ChatAdUtils.isDeviceSafe()) {
                items.add(item)
            }
        }
        // A full redraw, since every row is replaced on each call.
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here re-evaluates the RATE_US filter and the row texts each time the screen
        // returns to the foreground.
        this.refreshItems()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Declaration order fixes both the row order and which array entry each row reads; reordering
     * or inserting constants shifts the title and subtitle of every later row.
     */
    enum class Type {
        LANGUAGE,
        NOTIFICATION,
        CONTACT_US,
        RATE_US,
        PRIVACY_POLICY,
        REDEEM
    }
}
