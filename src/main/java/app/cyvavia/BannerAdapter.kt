/*
 * Inflates a photo card row, checks that each expected child view is present, and wraps the found
 * views in an ImageCardBinding held by a CyvaViaViewHolder2. Binding then fills each recycled
 * holder for one CyvaViaLabel. onCreateViewHolder fails fast with the resource name of the first
 * missing child. onBindViewHolder resets layout params, mask visibility and all three click
 * listeners on every call. The unlock state is read from GirlManager once per bind and passed into
 * the content click listener, so it reflects the moment the row was bound.
 */
package app.cyvavia

import com.elmelin.chat.gp.R
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.girls.GirlManager
import app.view.ViewLookup
import app.view.binding.ImageCardBinding
import app.view.binding.LottieFrameBinding
import com.blankj.utilcode.util.ViewUtils

/**
 * Feeds card rows from items, whose elements must be CyvaViaLabel, and adds lastItemBottomMargin
 * below the final row only.
 */
class BannerAdapter(
    private val activity: Activity,
    private val items: ArrayList<*>,
    private val lastItemBottomMargin: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Children are looked up in a fixed order, and missingId is moved to each id just before
        // its lookup, so when a lookup returns null the exception at the end names exactly that
        // id.
        val view = ViewUtils.layoutId2View(R.layout.widget_girl_photo_item)
        // Id of the child view reported when a required view is missing
        var missingId = R.id.bg
        val primaryImage = ViewLookup.findChildViewById(R.id.bg, view) as AppCompatImageView?
        if (primaryImage != null) {
            missingId = R.id.bgMask
            val secondaryImage = ViewLookup.findChildViewById(R.id.bgMask, view) as AppCompatImageView?
            if (secondaryImage != null) {
                missingId = R.id.btnBg
                // btnBg, btn_retry, imageView16 and textView3 are only checked for presence; they
                // are not passed into the binding.
                if ((ViewLookup.findChildViewById(R.id.btnBg, view) as AppCompatImageView?) != null) {
                    missingId = R.id.btn_retry
                    if ((ViewLookup.findChildViewById(R.id.btn_retry, view) as AppCompatTextView?) != null) {
                        missingId = R.id.btn_yes
                        val contentLayout = ViewLookup.findChildViewById(R.id.btn_yes, view) as ConstraintLayout?
                        if (contentLayout != null) {
                            missingId = R.id.cardRoot
                            val imageCard = ViewLookup.findChildViewById(R.id.cardRoot, view) as CardView?
                            if (imageCard != null) {
                                missingId = R.id.errorNode
                                val overlayFrame = ViewLookup.findChildViewById(R.id.errorNode, view) as FrameLayout?
                                if (overlayFrame != null) {
                                    missingId = R.id.imageView16
                                    if ((ViewLookup.findChildViewById(R.id.imageView16, view) as AppCompatImageView?) != null) {
                                        missingId = R.id.loadingAnim
                                        val lottieView = ViewLookup.findChildViewById(R.id.loadingAnim, view) as View?
                                        if (lottieView != null) {
                                            // The loading child is wrapped in its own
                                            // LottieFrameBinding, which the bind step later
                                            // reaches as lottieFrame.
                                            val lottieFrame = LottieFrameBinding.bind(lottieView)
                                            missingId = R.id.normalNode
                                            val bottomFrame = ViewLookup.findChildViewById(R.id.normalNode, view) as FrameLayout?
                                            if (bottomFrame != null) {
                                                // The root itself must be a ConstraintLayout; any
                                                // other root type makes this cast throw
                                                // ClassCastException rather than the
                                                // NullPointerException below.
                                                val rootLayout = view as ConstraintLayout
                                                missingId = R.id.textView3
                                                if ((ViewLookup.findChildViewById(R.id.textView3, view) as AppCompatTextView?) != null) {
                                                    val binding = ImageCardBinding(
                                                        rootLayout,
                                                        primaryImage,
                                                        secondaryImage,
                                                        contentLayout,
                                                        imageCard,
                                                        overlayFrame,
                                                        lottieFrame,
                                                        bottomFrame
                                                    )
                                                    // The holder keeps the binding so onBindViewHolder
                                                    // can reach the child views without new lookups.
                                                    val viewHolder = CyvaViaViewHolder2(rootLayout)
                                                    viewHolder.binding = binding
                                                    return viewHolder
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
        // Reached only when some lookup returned null; for example, if cardRoot is absent,
        // missingId still holds R.id.cardRoot and the message carries its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CyvaViaViewHolder2
        // Since getItemCount equals items.size, position stays below the size and the modulo
        // leaves it unchanged, e.g. position 3 of 5 items gives index 3.
        val initialPosition = position % items.size
        // Each element must be a CyvaViaLabel, or this cast throws ClassCastException.
        val idCard = items[initialPosition] as CyvaViaLabel
        val lastPosition = items.size - 1
        // With 5 items only position 4 gets lastItemBottomMargin; every other row gets 0, which
        // clears a margin left on a holder recycled from the last row.
        val bottomMargin = if (position == lastPosition) {
            lastItemBottomMargin
        } else {
            0
        }
        // text must be non-null; the !! throws NullPointerException otherwise.
        val isPhotoUnlocked = GirlManager.isPhotoUnlocked(idCard.text!!)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; a fresh params object is built
        // per bind so the margin applies only to this row.
        val lpItem = RecyclerView.LayoutParams(
            -1,
            -2
        ).apply {
            this.bottomMargin = bottomMargin
        }
        viewHolder.binding.apply {
            root.layoutParams = lpItem
            lottieFrame.lottieContainer.visibility = View.VISIBLE
            // Both branches are set because a recycled holder may still carry the other state: an
            // unlocked photo hides secondaryImage, a locked one shows it.
            if (isPhotoUnlocked) {
                secondaryImage.visibility = View.GONE
            } else {
                secondaryImage.visibility = View.VISIBLE
            }
            overlayFrame.isClickable = true
            // Listeners are replaced on every bind so each click acts on the holder and label of
            // the current row, not of one bound earlier.
            overlayFrame.setOnClickListener(
                com.google.android.material.snackbar.hct0000i000000I_2(1, viewHolder, idCard)
            )
            viewHolder.bind(idCard)
            // The listener gets isPhotoUnlocked as read during this bind, so it keeps that value
            // until the row is bound again.
            contentLayout.setOnClickListener(
                UnlockPhotoClickListener(
                    isPhotoUnlocked,
                    viewHolder,
                    activity,
                    idCard
                )
            )
            primaryImage.isClickable = true
            primaryImage.setOnClickListener(
                com.applovin.mediation.nativeAds.hct0000i000000I_2(viewHolder, 2)
            )
        }
    }
}
