/*
 * Shows a chat history in a RecyclerView where every row inflates one layout holding four message
 * variants (the user's text, an incoming image, an incoming text and a typing indicator) plus a
 * time label. onCreateViewHolder finds each variant's views under that variant's own root, wraps
 * them in binding objects and passes the combined binding to an AdViewHolder. On each bind the row
 * hides all four variants and shows the one chosen by the item's isOppo, isWaiting and type
 * fields. It shows the time label when the gap from the previous item reaches the holder's
 * refreshInterval. Rows inside IntroActivity get no time labels and no avatar tap listeners.
 */
package chat.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.hct0i00i0Ii0_2
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.UserMessageBinding
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ViewUtils
import com.bumptech.glide.load.engine.hct00i0000Ii0_2
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.ui.chat.ChatActivity
import com.elmelin.chat.gp.ui.intro.IntroActivity
import app.chat.ads.ChatAdUtils
import app.core.LanguageManager
import app.girls.GirlManager
import app.view.binding.ListItemBinding
import app.view.binding.LottieFrameBinding
import app.view.util.ViewFinder
import java.text.SimpleDateFormat
import t.sdk.api.R

/**
 * mItems is kept by reference and not copied, so the rows and the count follow whatever that list
 * holds when RecyclerView asks; girlInfo supplies the avatar for every incoming row and is passed
 * to the report and share listeners.
 */
class ChatAdapter(
    val activity: FragmentActivity, val girlInfo: GirlInfo, private val mItems: List<ChatInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is not read: every holder builds all four variants and the time label, and binding
     * picks which one is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.layoutId2View(R.layout.widget_chat_info_item)

        // Outgoing text message
        val userRoot = ViewFinder.findChildViewById(R.id.itemMine, view) ?: throw missingView(view, R.id.itemMine)
        // Lookups are scoped to userRoot, so IDs such as cartAvatar, imgArrow and txt_label, which
        // recur in the other variants, resolve to this variant's own views.
        val retryButton = ViewFinder.findChildViewById(R.id.btnRetry, userRoot) as ImageButton?
            ?: throw missingView(userRoot, R.id.btnRetry)
        // The result here is not kept; the lookup only makes holder creation fail, naming the ID,
        // when the layout lacks the view. A view that exists with another class fails the cast
        // with ClassCastException instead.
        ViewFinder.findChildViewById(R.id.cartAvatar, userRoot) as CardView?
            ?: throw missingView(userRoot, R.id.cartAvatar)
        ViewFinder.findChildViewById(R.id.imgArrow, userRoot) as AppCompatImageView?
            ?: throw missingView(userRoot, R.id.imgArrow)
        ViewFinder.findChildViewById(R.id.imgAvatar, userRoot) as AppCompatImageView?
            ?: throw missingView(userRoot, R.id.imgAvatar)
        val errorImage = ViewFinder.findChildViewById(R.id.imgError, userRoot) as AppCompatImageView?
            ?: throw missingView(userRoot, R.id.imgError)
        ViewFinder.findChildViewById(R.id.txt_group, userRoot) as ConstraintLayout?
            ?: throw missingView(userRoot, R.id.txt_group)
        val userText = ViewFinder.findChildViewById(R.id.txt_label, userRoot) as AppCompatTextView?
            ?: throw missingView(userRoot, R.id.txt_label)
        val userBinding = UserMessageBinding(userRoot as ConstraintLayout, retryButton, errorImage, userText)

        // Incoming image message
        val imageRoot = ViewFinder.findChildViewById(R.id.itemOppoImg, view) ?: throw missingView(view, R.id.itemOppoImg)
        // Incoming image variant: the same IDs are searched again, this time under imageRoot.
        val flagView = ViewFinder.findChildViewById(R.id.ad_flag, imageRoot) as AppCompatTextView?
            ?: throw missingView(imageRoot, R.id.ad_flag)
        val actionButton = ViewFinder.findChildViewById(R.id.btnReport, imageRoot) as AppCompatImageButton?
            ?: throw missingView(imageRoot, R.id.btnReport)
        ViewFinder.findChildViewById(R.id.btn_retry, imageRoot) as AppCompatTextView?
            ?: throw missingView(imageRoot, R.id.btn_retry)
        val photoCard = ViewFinder.findChildViewById(R.id.cardImg, imageRoot) as CardView?
            ?: throw missingView(imageRoot, R.id.cardImg)
        val avatarCard = ViewFinder.findChildViewById(R.id.cartAvatar, imageRoot) as CardView?
            ?: throw missingView(imageRoot, R.id.cartAvatar)
        val photoImage = ViewFinder.findChildViewById(R.id.chatImg, imageRoot) as AppCompatImageView?
            ?: throw missingView(imageRoot, R.id.chatImg)
        val lockLayout = ViewFinder.findChildViewById(R.id.errorNode, imageRoot) as ConstraintLayout?
            ?: throw missingView(imageRoot, R.id.errorNode)
        ViewFinder.findChildViewById(R.id.imageView16, imageRoot) as AppCompatImageView?
            ?: throw missingView(imageRoot, R.id.imageView16)
        ViewFinder.findChildViewById(R.id.imgArrow, imageRoot) as AppCompatImageView?
            ?: throw missingView(imageRoot, R.id.imgArrow)
        val avatarImage = ViewFinder.findChildViewById(R.id.imgAvatar, imageRoot) as AppCompatImageView?
            ?: throw missingView(imageRoot, R.id.imgAvatar)
        ViewFinder.findChildViewById(R.id.imgAvatarRect, imageRoot) as AppCompatImageView?
            ?: throw missingView(imageRoot, R.id.imgAvatarRect)
        ViewFinder.findChildViewById(R.id.imgSeek, imageRoot) as AppCompatImageView?
            ?: throw missingView(imageRoot, R.id.imgSeek)
        ViewFinder.findChildViewById(R.id.linearLayout5, imageRoot) as LinearLayout?
            ?: throw missingView(imageRoot, R.id.linearLayout5)
        val loadingView = ViewFinder.findChildViewById(R.id.loadingAnim, imageRoot)
            ?: throw missingView(imageRoot, R.id.loadingAnim)
        // The loading view is wrapped by LottieFrameBinding, whose lottieContainer showOppoImage
        // hides when the image comes from a bundled resource.
        val loadingBinding = LottieFrameBinding.bind(loadingView)
        val actionLayout = ViewFinder.findChildViewById(R.id.normalNode, imageRoot) as ConstraintLayout?
            ?: throw missingView(imageRoot, R.id.normalNode)
        ViewFinder.findChildViewById(R.id.textView3, imageRoot) as AppCompatTextView?
            ?: throw missingView(imageRoot, R.id.textView3)
        val contentCard = ViewFinder.findChildViewById(R.id.txt_group, imageRoot) as CardView?
            ?: throw missingView(imageRoot, R.id.txt_group)
        // Arguments are positional; a change in their order changes which view each
        // ListItemBinding property names in showOppoImage.
        val imageBinding = ListItemBinding(
            imageRoot as ConstraintLayout, flagView, actionButton, photoCard, avatarCard, photoImage,
            lockLayout, avatarImage, loadingBinding, actionLayout, contentCard
        )

        // Incoming text message
        val textRoot = ViewFinder.findChildViewById(R.id.itemOppoMsg, view) ?: throw missingView(view, R.id.itemOppoMsg)
        val textActionButton = ViewFinder.findChildViewById(R.id.btnReport, textRoot) as AppCompatImageButton?
            ?: throw missingView(textRoot, R.id.btnReport)
        val textAvatarCard = ViewFinder.findChildViewById(R.id.cartAvatar, textRoot) as CardView?
            ?: throw missingView(textRoot, R.id.cartAvatar)
        ViewFinder.findChildViewById(R.id.imgArrow, textRoot) as AppCompatImageView?
            ?: throw missingView(textRoot, R.id.imgArrow)
        val textAvatar = ViewFinder.findChildViewById(R.id.imgAvatar, textRoot) as AppCompatImageView?
            ?: throw missingView(textRoot, R.id.imgAvatar)
        ViewFinder.findChildViewById(R.id.imgAvatarRect, textRoot) as AppCompatImageView?
            ?: throw missingView(textRoot, R.id.imgAvatarRect)
        ViewFinder.findChildViewById(R.id.txt_group, textRoot) as ConstraintLayout?
            ?: throw missingView(textRoot, R.id.txt_group)
        val messageText = ViewFinder.findChildViewById(R.id.txt_label, textRoot) as AppCompatTextView?
            ?: throw missingView(textRoot, R.id.txt_label)
        val textBinding = com.airbnb.lottie.manager.GirlTextRowBinding(
            textRoot as ConstraintLayout, textActionButton, textAvatarCard, textAvatar, messageText
        )

        // Typing indicator
        val typingRoot = ViewFinder.findChildViewById(R.id.itemOppoWaiting, view) ?: throw missingView(view, R.id.itemOppoWaiting)
        val typingAvatarCard = ViewFinder.findChildViewById(R.id.cartAvatar, typingRoot) as CardView?
            ?: throw missingView(typingRoot, R.id.cartAvatar)
        ViewFinder.findChildViewById(R.id.imgArrow, typingRoot) as AppCompatImageView?
            ?: throw missingView(typingRoot, R.id.imgArrow)
        val typingAvatar = ViewFinder.findChildViewById(R.id.imgAvatar, typingRoot) as AppCompatImageView?
            ?: throw missingView(typingRoot, R.id.imgAvatar)
        ViewFinder.findChildViewById(R.id.imgAvatarRect, typingRoot) as AppCompatImageView?
            ?: throw missingView(typingRoot, R.id.imgAvatarRect)
        // The typing animation sits inside the include frame, so loadingAnim is searched under
        // typingFrame, not typingRoot.
        val typingFrame = ViewFinder.findChildViewById(R.id.include, typingRoot)
            ?: throw missingView(typingRoot, R.id.include)
        ViewFinder.findChildViewById(R.id.loadingAnim, typingFrame) as LottieAnimationView?
            ?: throw missingView(typingFrame, R.id.loadingAnim)
        ViewFinder.findChildViewById(R.id.txt_group, typingRoot) as ConstraintLayout?
            ?: throw missingView(typingRoot, R.id.txt_group)
        val typingBinding = hct0i00i0Ii0_2(typingRoot as ConstraintLayout, 11, typingAvatarCard, typingAvatar)

        // Time label
        val timeLayout = ViewFinder.findChildViewById(R.id.itemTimeline, view) as LinearLayout?
            ?: throw missingView(view, R.id.itemTimeline)
        // The time label views are searched from the row's root view, not from any variant's root.
        ViewFinder.findChildViewById(R.id.lineLeft, view) as AppCompatImageView?
            ?: throw missingView(view, R.id.lineLeft)
        ViewFinder.findChildViewById(R.id.lineRight, view) as AppCompatImageView?
            ?: throw missingView(view, R.id.lineRight)
        val timeText = ViewFinder.findChildViewById(R.id.txtTime, view) as AppCompatTextView?
            ?: throw missingView(view, R.id.txtTime)

        // All four variant bindings and the time label views go into one binding, so a single
        // holder can switch between variants on rebind.
        val binding = hct00i0000Ii0_2(
            view as LinearLayout, userBinding, imageBinding, textBinding, typingBinding, timeLayout, timeText, 2
        )
        return AdViewHolder(this, binding)
    }

    /**
     * getResourceName turns the numeric ID into its resource name for the message; for an ID the
     * resources don't know, it throws Resources.NotFoundException itself.
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun getItemCount(): Int = mItems.size

    /**
     * The row root is set up first, then the time label, then the message body; each step resets
     * only the views it owns.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AdViewHolder
        // The first row has no predecessor, so outside IntroActivity its time label is always
        // shown.
        val prevItem = if (position == 0) null else mItems[position - 1]
        val item = mItems[position]

        bindAdItem(viewHolder)
        bindTimeLabel(viewHolder, prevItem, item)
        bindMessageContent(viewHolder, item)
    }

    /**
     * Runs on every bind, not at creation, so each row gets RecyclerView.LayoutParams filling the
     * list's width with height fitted to its content.
     */
    private fun bindAdItem(viewHolder: AdViewHolder) {
        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        val root = viewHolder.binding.rootView as LinearLayout
        root.layoutParams = lp
        root.isClickable = true
        // A tap on a row closes the keyboard.
        root.setOnClickListener { KeyboardUtils.hideSoftInput(activity) }
    }

    /**
     * Shows the label when the item is at least refreshInterval later than the previous one. If
     * refreshInterval were 300000 and the previous time 1000000, an item at 1300000 shows the
     * label and one at 1299999 does not.
     */
    private fun bindTimeLabel(viewHolder: AdViewHolder, prevItem: ChatInfo?, item: ChatInfo) {
        val isIntro = activity is IntroActivity
        val timeLayout = viewHolder.binding.hct000i0000iI0 as LinearLayout
        // item.time is treated as milliseconds by millis2String and formatted with the date_format
        // string resource in LanguageManager's locale.
        if (!isIntro && (prevItem == null || item.time - prevItem.time >= viewHolder.refreshInterval)) {
            timeLayout.visibility = View.VISIBLE
            (viewHolder.binding.hct000i0000iI as AppCompatTextView).text = TimeUtils.millis2String(
                item.time,
                SimpleDateFormat(
                    StringUtils.getString(R.string.date_format),
                    LanguageManager.instance.getLocale()
                )
            )
        } else {
            // Set explicitly so a recycled row does not keep a label from its earlier item.
            timeLayout.visibility = View.GONE
        }
    }

    /**
     * All four variant roots are hidden first; each branch below then shows exactly one of them,
     * so a recycled row never shows two variants at once.
     */
    private fun bindMessageContent(viewHolder: AdViewHolder, item: ChatInfo) {
        val isIntro = activity is IntroActivity
        val binding = viewHolder.binding
        ((binding.hct000i00000I0 as UserMessageBinding).root as ConstraintLayout).visibility = View.GONE
        (binding.hct000i00000I as ListItemBinding).root.visibility = View.GONE
        ((binding.hct000i0000i0I as com.airbnb.lottie.manager.GirlTextRowBinding).rootView as ConstraintLayout)
            .visibility = View.GONE
        ((binding.hct000i0000iiI as hct0i00i0Ii0_2).hct000i00000iI as ConstraintLayout).visibility = View.GONE

        // The integer tells ChatClickListener which avatar was tapped: 0 for the image row's
        // secondCard, 1 for the text row's avatar card, 2 for the typing row's card.
        if (!isIntro) {
            (binding.hct000i00000I as ListItemBinding).secondCard.setOnClickListener(
                ChatClickListener(
                    viewHolder, 0
                )
            )
            ((binding.hct000i0000i0I as com.airbnb.lottie.manager.GirlTextRowBinding).avatarCard as CardView)
                .setOnClickListener(
                    ChatClickListener(
                        viewHolder, 1
                    )
                )
            ((binding.hct000i0000iiI as hct0i00i0Ii0_2).hct000i00000I0 as CardView).setOnClickListener(
                ChatClickListener(
                    viewHolder, 2
                )
            )
        }

        // Items that are not isOppo always use the user variant, whatever their type or isWaiting
        // value.
        if (item.isOppo) {
            bindOppoMessage(viewHolder, item, isIntro)
        } else {
            bindUserMessage(viewHolder, item)
        }
    }

    private fun bindOppoMessage(viewHolder: AdViewHolder, item: ChatInfo, isIntro: Boolean) {
        // isWaiting is checked before type, so a waiting item shows the typing indicator even when
        // its type is Image.
        if (item.isWaiting) {
            showTypingIndicator(viewHolder)
        } else if (item.type == ChatInfo.Type.Image) {
            showOppoImage(viewHolder, item, isIntro)
        } else {
            showOppoText(viewHolder, item)
        }
    }

    /**
     * Only the avatar is loaded; the Lottie animation in the frame is not touched here.
     */
    private fun showTypingIndicator(viewHolder: AdViewHolder) {
        val typingBinding = viewHolder.binding.hct000i0000iiI as hct0i00i0Ii0_2
        ChatAdUtils.loadGirlImage(
            activity, girlInfo, GirlInfo.GirlImgType.avatar, typingBinding.hct000i00000I as AppCompatImageView
        )
        (typingBinding.hct000i00000iI as ConstraintLayout).visibility = View.VISIBLE
    }

    /**
     * item.content serves as the key for the unlock check, the mipmap name and, through
     * bindChatAd, the holder's own handling.
     */
    private fun showOppoImage(viewHolder: AdViewHolder, item: ChatInfo, isIntro: Boolean) {
        val imageBinding = viewHolder.binding.hct000i00000I as ListItemBinding
        ChatAdUtils.loadGirlImage(
            activity, girlInfo, GirlInfo.GirlImgType.avatar, imageBinding.secondImage
        )
        imageBinding.root.visibility = View.VISIBLE
        // The overlay stays visible while GirlManager reports the photo keyed by item.content as
        // locked.
        imageBinding.titleText.visibility =
            if (GirlManager.isPhotoUnlocked(item.content)) View.GONE
            else View.VISIBLE
        // Progress is hidden before the branch so a recycled holder starts without a leftover
        // spinner.
        viewHolder.setProgressVisible(false)

        // getMipmapIdByName gives 0 when no mipmap has that name, so a positive ID means the
        // content names a bundled image.
        val resId = ResourceUtils.getMipmapIdByName(item.content)
        if (resId > 0) {
            imageBinding.firstImage.setImageResource(resId)
            imageBinding.lottieFrame.lottieContainer.visibility = View.GONE
            // The listener and clickability are cleared so a recycled row does not keep the tap
            // handler set by an earlier non-resource item.
            imageBinding.firstLayout.setOnClickListener(null)
            imageBinding.firstLayout.isClickable = false
        } else {
            imageBinding.firstLayout.isClickable = true
            // The same bindChatAd call runs now and again on every tap of the frame, always with
            // the item captured at this bind.
            imageBinding.firstLayout.setOnClickListener { viewHolder.bindChatAd(item) }
            viewHolder.bindChatAd(item)
        }

        // The last argument tells ReportClickListener which variant it belongs to: 0 here for
        // image messages, 1 for text messages.
        imageBinding.imageButton.setOnClickListener(
            ReportClickListener(
                viewHolder, girlInfo, item, 0
            )
        )
        // Share is wired for intro and chat rows alike; isIntro is handed to ShareClickListener
        // instead of skipping it.
        imageBinding.secondLayout.isClickable = true
        imageBinding.secondLayout.setOnClickListener(
            ShareClickListener(
                isIntro, item, viewHolder, activity, girlInfo
            )
        )
    }

    /**
     * Incoming text rows get a report listener but no share listener.
     */
    private fun showOppoText(viewHolder: AdViewHolder, item: ChatInfo) {
        val textBinding = viewHolder.binding.hct000i0000i0I as com.airbnb.lottie.manager.GirlTextRowBinding
        (textBinding.rootView as ConstraintLayout).visibility = View.VISIBLE
        val textView = textBinding.messageText as AppCompatTextView
        // The text is selectable, so the user can select and copy it from the bubble.
        textView.setText(item.content)
        textView.setTextIsSelectable(true)
        ChatAdUtils.loadGirlImage(
            activity, girlInfo, GirlInfo.GirlImgType.avatar, textBinding.avatar as AppCompatImageView
        )
        (textBinding.reportButton as AppCompatImageButton).setOnClickListener(
            ReportClickListener(
                viewHolder, girlInfo, item, 1
            )
        )
    }

    /**
     * User messages load no avatar here; only the error marker and retry button depend on item
     * state.
     */
    private fun bindUserMessage(viewHolder: AdViewHolder, item: ChatInfo) {
        val userBinding = viewHolder.binding.hct000i00000I0 as UserMessageBinding
        (userBinding.root as ConstraintLayout).visibility = View.VISIBLE
        val textView = userBinding.messageText as AppCompatTextView
        textView.setText(item.content)
        textView.setTextIsSelectable(true)
        (userBinding.errorImage as AppCompatImageView).visibility =
            if (item.isError) View.VISIBLE
            else View.GONE
        // Both error views follow item.isError on every bind, so a message resent and rebound
        // without the flag shows neither.
        val retryButton = userBinding.retryButton as ImageButton
        retryButton.visibility =
            if (item.isError) View.VISIBLE
            else View.GONE
        // The retry listener is set even when the button is hidden, and it captures this item for
        // when it becomes visible after a rebind. Only ChatActivity marks errors: the failed
        // message leaves history and goes out again through its send button.
        retryButton.setOnClickListener {
            val chatActivity = activity as ChatActivity
            (AIServerMgr.analytics.get() as AIServerMgr).removeChat(girlInfo, item)
            chatActivity.binding.inputText.setText(item.content)
            // performClick runs the send button's own listener, so the resend takes that
            // listener's path with the input now holding the failed message's content.
            chatActivity.binding.sendButton.performClick()
        }
    }
}
