/*
 * Shows a chat list of girls in a RecyclerView, one row per GirlInfoHolder. onCreateViewHolder
 * inflates widget_chat_list_item, checks that every required child view exists, and stores them in
 * a GirlItemBinding on an AdViewHolder. onBindViewHolder reads that binding back to fill in the
 * avatar, name and label, to show or hide the animation, and to set the click listeners. Both
 * methods depend on each holder carrying that binding in adView.
 */
package app.girl

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.GirlItemBinding
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.nativeAds.hct0000i000000I_2
import com.blankj.utilcode.util.ViewUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.server.core.AIServerMgr
import com.elmelin.chat.gp.server.model.GirlInfo
import app.ad.launch.ActionDispatcher
import app.chat.ads.ChatAdUtils
import app.view.ViewFinder
import app.view.binding.LottieFrameBinding

internal class GirlAdapter(
    val girls: ArrayList<GirlInfoHolder>,
    val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below only ever returns AdViewHolder.
        val viewHolder = holder as AdViewHolder
        // getItemCount returns girls.size, so position is already in range and the modulo leaves
        // it unchanged; with 4 girls, position 3 maps to index 3.
        val holderItem = girls[position % girls.size]
        val binding = viewHolder.adView
        // The row is inflated without a parent, so its layout params are set here: it fills the
        // list width and takes the height its content needs.
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (binding.root as LinearLayout).layoutParams = layoutParams
        val item = holderItem.girlInfo
        // Loads the avatar image type for this girl into the avatar view held in the binding.
        ChatAdUtils.loadGirlImageWithFlag(activity, item, GirlInfo.GirlImgType.avatar, binding.avatar as AppCompatImageView, false, null)
        (binding.nameText as AppCompatTextView).text = item.name
        (binding.label as AppCompatTextView).text = holderItem.label
        // The animation is shown only while there is no chat history with this girl
        (binding.loading as LottieFrameBinding).lottieContainer.visibility =
            if (((AIServerMgr.analytics.get() as AIServerMgr).getChatHistory(item) as Collection<*>).isEmpty()) View.VISIBLE else View.GONE

        (binding.root as LinearLayout).let {
            it.isClickable = true
            // The row listener gets the view holder through ActionDispatcher, while the avatar
            // card listener at the next block gets the holder item itself.
            it.setOnClickListener(hct0000i000000I_2(ActionDispatcher(viewHolder, 16), 8))
        }
        (binding.avatarCard as CardView).let {
            // The avatar card has its own listener, so a tap on it reaches that listener instead
            // of the row's listener.
            it.isClickable = true
            it.setOnClickListener(hct0000i000000I_2(holderItem, 9))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent view, which is why onBindViewHolder sets the layout params
        // itself.
        val layout = ViewUtils.layoutId2View(R.layout.widget_chat_list_item)
        // Each required view is looked up by ID; a missing one throws NullPointerException naming
        // the resource, so a bad layout fails when the holder is created, not later when a row is
        // bound.
        val frameLayout = ViewFinder.findChildViewById(R.id.lottie_container, layout)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.lottie_container)
            )
        // The animation view must exist, but it is not kept; only its frame is wrapped in the
        // binding.
        if ((ViewFinder.findChildViewById(R.id.lottie_animation_view, frameLayout) as LottieAnimationView?) == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    frameLayout.resources.getResourceName(R.id.lottie_animation_view)
            )
        }
        val binding = LottieFrameBinding(frameLayout as FrameLayout, 1)
        val card = ViewFinder.findChildViewById(R.id.card, layout) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.card)
            )
        val avatar = ViewFinder.findChildViewById(R.id.avatar, layout) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.avatar)
            )
        // name_card and label_card are only checked for presence; nothing later keeps a reference
        // to them.
        ViewFinder.findChildViewById(R.id.name_card, layout) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.name_card)
            )
        ViewFinder.findChildViewById(R.id.label_card, layout) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.label_card)
            )
        val root = layout as LinearLayout
        val nameText = ViewFinder.findChildViewById(R.id.name_text, layout) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.name_text)
            )
        val label = ViewFinder.findChildViewById(R.id.label, layout) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.label)
            )
        // Bind reads these views back as root, loading, avatarCard, avatar, nameText and label.
        val girlItemBinding = GirlItemBinding(
            root,
            binding,
            card,
            avatar,
            nameText,
            label
        )
        val holder = AdViewHolder(root)
        // adView is set after the holder is built, and onBindViewHolder reads it without a null
        // check.
        holder.adView=girlItemBinding
        return holder
    }

    override fun getItemCount() = girls.size
}
