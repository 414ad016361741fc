/*
 * Lets the user pick the app language from rows of supported locales, each with a flag and a
 * checkbox, next to an MREC ad and a card whose visibility a remote setting controls. initViews
 * fills the rows and shows the ad. It also compares a per-process random bucket with a Firebase
 * Remote Config value to decide whether the card is shown. A pending-click flag ties the lifecycle
 * together: onPause sends a push while the flag is set, and onResume replays the right button
 * click once.
 */
package com.elmelin.chat.gp.ui.setting

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import app.chat.ads.ChatAdUtils
import app.core.FeedbackHelper
import app.core.ImageLoaderUtils
import app.core.LanguageManager
import flow.LocaleCheck
import app.girls.ConditionPredicate
import app.ui.callbacks.LanguageClickListener
import app.view.binding.ActionBarBinding
import app.view.binding.CardFrameBinding
import binding.LanguageItem
import viewutil.ViewFinder

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ViewUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elmelin.chat.gp.push.core.PushType
import com.elmelin.chat.gp.third.ad.core.AdActionHandler
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.ui.base.ActivityBase

import java.util.Arrays
import java.util.Locale

import t.sdk.api.R
import tp.ad.kwai.utils.RandomUtil

class ActivitySelectLanguage : ActivityBase<ActionBarBinding>() {
    companion object {
        @JvmField
        var randomBucket = -1
    }

    @JvmField
    var clickPending = false
    @JvmField
    val adClickListener = AdActionHandler(this, 7)
    @JvmField
    val languageItems = arrayListOf<LanguageItem>()

    override fun initViews() {
        if (randomBucket == -1) randomBucket = RandomUtil.GetRange(0, 100)
        // Clearing the rows first keeps a repeated initViews from listing each language twice.
        binding.actions.removeAllViews()
        val store = LanguageManager.store
        val locale = store.get().getAppLanguage()
        // The current language is listed first, then all the others
        val locale1 = Arrays.stream(store.get().supportedLocales)
            .filter(ConditionPredicate(LocaleCheck(locale, 2), 2))
            .findFirst().get()
        // get() throws NoSuchElementException if no supported locale passes the filter, so the
        // supported list must contain a match.
        addLanguageItem(locale1)
        for (locale2 in store.get().supportedLocales) {
            // Only the language code is compared, so every supported locale sharing it is skipped
            // and only the row added above stands for that language.
            if (locale.language == locale2.language)
                continue
            addLanguageItem(locale2)
        }

        ChatAdUtils.showAdIfAvailable("MREC_Lang", this,
            AdType.MREC_Lang, NativeAdUIType.layout_mrec_lang, binding.header.frameLayout)
        BarUtils.setStatusBarLightMode(this, true)
        addMsgListener("AD_Click", adClickListener)
        val conf = FirebaseRemoteConfig.getInstance()
        val nativeFormat = conf.getString("language_native_format")
        // An empty remote value counts as 0, so any non-negative bucket then keeps the card
        // visible. With a value of 30, a bucket of 12 hides the card and a bucket of 45 shows it.
        val cfgBucket = (if (FeedbackHelper.isNullOrEmpty(nativeFormat)) "0" else nativeFormat).toInt()
        // Hide the card when the random bucket falls within the remote threshold
        val rvisibility = if (randomBucket < cfgBucket) View.INVISIBLE else View.VISIBLE
        binding.card.visibility = rvisibility
    }

    override fun initData() {

    }

    override fun initListeners() {
        // Because the result is set before any click, the caller receives 200 unless a later
        // setResult replaces it.
        setResult(200)
        val actionBack = LanguageClickListener(this, 0)
        binding.leftButton.setOnClickListener(actionBack)
        val skipListener = LanguageClickListener(this, 1)
        binding.rightButton.setOnClickListener(skipListener)
    }

    fun addLanguageItem(locale: Locale) {
        // As in inflateBinding, id tracks the view being looked up, so the exception names a
        // missing imgFlag or langItemCb.
        val item = ViewUtils.layoutId2View(R.layout.widget_lang_item)
        var id = R.id.imgFlag
        val imageFlag = ViewFinder.findChildViewById(id, item) as AppCompatImageView?
        if (imageFlag != null) {
            id = R.id.langItemCb
            val selectLanguage = ViewFinder.findChildViewById(id, item) as AppCompatCheckBox?
            if (selectLanguage != null) {
                val layout = item as ConstraintLayout
                val languageItem = LanguageItem(layout, imageFlag, selectLanguage)
                binding.actions.addView(item)
                selectLanguage.text = locale.country
                // The flag path uses the language code, so an fr locale loads flags/fr.png.
                ImageLoaderUtils.loadImageAuto("flags/${locale.language}.png", imageFlag, null, null, false, null)
                val actionSkip = LanguageClickListener(this, 2)
                selectLanguage.setOnClickListener(actionSkip)
                val defaultLang = LanguageManager.store.get().getAppLanguage()
                // Rows are checked by language code alone, so every row whose language matches the
                // app language starts checked.
                selectLanguage.isChecked = defaultLang.language == locale.language
                // The locale is stored as the row's tag so that code holding the row can tell
                // which language it stands for.
                layout.tag = locale
                languageItems.add(languageItem)
                return
            }
        }
        val resourceName = item.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun inflateBinding(inflater: LayoutInflater): ActionBarBinding {
        val view = inflater.inflate(R.layout.activity_select_language, null, false)
        // The lookups run in a fixed order and id always holds the last ID tried, so the exception
        // names the first required view that is absent. container, imageExpand, header and
        // textTitle must exist even though they are not passed to the binding.
        var id = R.id.adBar
        val view2 = ViewFinder.findChildViewById(id, view)
        if (view2 != null) {
            val binding = CardFrameBinding.bind(view2)
            id = R.id.container
            if (ViewFinder.findChildViewById(id, view) as ConstraintLayout? != null) {
                id = R.id.card
                val card = ViewFinder.findChildViewById(id, view) as CardView?
                if (card != null) {
                    id = R.id.leftButton
                    val leftButton = ViewFinder.findChildViewById(id, view) as AppCompatImageButton?
                    if (leftButton != null) {
                        id = R.id.rightButton
                        val rightButton = ViewFinder.findChildViewById(id, view) as AppCompatImageButton?
                        if (rightButton != null) {
                            id = R.id.imageExpand
                            if (ViewFinder.findChildViewById(id, view) as AppCompatImageView? != null) {
                                id = R.id.langList
                                val actions = ViewFinder.findChildViewById(id, view) as LinearLayout?
                                if (actions != null) {
                                    id = R.id.card_frame2
                                    val card_frame2 = ViewFinder.findChildViewById(id, view) as FrameLayout?
                                    if (card_frame2 != null) {
                                        val root = view as ConstraintLayout
                                        id = R.id.header
                                        if (ViewFinder.findChildViewById(id, view) as ConstraintLayout? != null) {
                                            id = R.id.textTitle
                                            if (ViewFinder.findChildViewById(id, view) as AppCompatTextView? != null) {
                                                return ActionBarBinding(
                                                    root, binding, card,
                                                    leftButton, rightButton, actions,
                                                    card_frame2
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroy() {
        ChatAdUtils.loadAd(this, AdType.MREC_Lang, NativeAdUIType.layout_mrec_lang)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // When the screen goes to the background with a click pending, the LangPause push is sent
        // with the push_info_lang string.
        if (clickPending) {
            ChatAdUtils.sendPushNotification(PushType.LangPause,
                R.string.push_info_lang, 60, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before callOnClick, so a later resume does not replay the same
        // click.
        if (created) {
            if (clickPending) {
                clickPending = false
                binding.rightButton.callOnClick()
            }
        }
    }
}
