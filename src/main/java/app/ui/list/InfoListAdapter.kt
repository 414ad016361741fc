/*
 * Serves one of three row variants for a RecyclerView, chosen once by the constructor's viewType:
 * settings rows from widget_mine_item, full-size pro cards from widget_iap_pro_item and hint cards
 * from widget_iap_hint_item. onCreateViewHolder inflates the layout for that variant, verifies its
 * required children and stores a binding on a variant-specific holder. onBindViewHolder casts the
 * holder and the current element back to the matching types and fills text, images and layout
 * params. Because both methods switch on the same field, the holder class, binding and element
 * type must stay paired per variant, or the casts in bind fail.
 */
package app.ui.list

import com.elmelin.chat.gp.R
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.hct0i00i0Ii0_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.girl.GirlModelViewHolder
import app.girl.ItemOffsets
import app.view.ViewLookup
import app.view.binding.OutlinedCardBinding
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.elmelin.chat.gp.ui.widget.OutlinedTextView
import viewholder.GirlViewHolder
import viewholder.ItemBounds

class InfoListAdapter @JvmOverloads constructor(
    private val items: ArrayList<*>,
    private val viewType: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Variants 0 and 1 show the list once, any other variant repeats it without end
    override fun getItemCount() = when (viewType) {
        0 -> items.size
        1 -> items.size
        else -> Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType parameter supplied by RecyclerView is ignored; the constructor's field
        // decides the layout, so all rows of one adapter share a single holder type.
        return when (this.viewType) {
            0 -> {
                val view = ViewUtils.layoutId2View(R.layout.widget_mine_item)
                // As in the other branches, missingId tracks the id about to be looked up so the
                // thrown message names the first absent child; imageView12 and imageView8 are only
                // checked, not kept.
                var missingId = R.id.imageView12
                if ((ViewLookup.findChildViewById(R.id.imageView12, view) as AppCompatImageView?) != null) {
                    missingId = R.id.imageView8
                    if ((ViewLookup.findChildViewById(R.id.imageView8, view) as AppCompatImageView?) != null) {
                        missingId = R.id.imgIcon
                        val imageView = ViewLookup.findChildViewById(R.id.imgIcon, view) as AppCompatImageView?
                        if (imageView != null) {
                            missingId = R.id.txtInfo
                            val textView = ViewLookup.findChildViewById(R.id.txtInfo, view) as AppCompatTextView?
                            if (textView != null) {
                                val layout = view as ConstraintLayout
                                // The binding receives the root, the number 12, the icon and the
                                // info text; onBindViewHolder reads its fields back and casts them
                                // to view types.
                                val binding = hct0i00i0Ii0_2(layout, 12, imageView, textView)
                                val viewHolder = SettingViewHolder(layout)
                                viewHolder.switchView = binding
                                return viewHolder
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = ViewUtils.layoutId2View(R.layout.widget_iap_pro_item)
                // This variant requires only three children plus a CardView root, which the cast
                // below enforces with ClassCastException.
                var missingId = R.id.imgIcon
                val imageView = ViewLookup.findChildViewById(R.id.imgIcon, view) as AppCompatImageView?
                if (imageView != null) {
                    missingId = R.id.txtInfo
                    val titleText = ViewLookup.findChildViewById(R.id.txtInfo, view) as AppCompatTextView?
                    if (titleText != null) {
                        missingId = R.id.txtTitle
                        val outlinedText = ViewLookup.findChildViewById(R.id.txtTitle, view) as OutlinedTextView?
                        if (outlinedText != null) {
                            val cardView = view as CardView
                            // Apart from the views passed, the trailing 1 here and the 0 in the
                            // hint branch are the only difference between the two
                            // OutlinedCardBinding calls.
                            val binding = OutlinedCardBinding(cardView, imageView, titleText, outlinedText, 1)
                            val viewHolder = GirlViewHolder(cardView)
                            viewHolder.model = binding
                            return viewHolder
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view = ViewUtils.layoutId2View(R.layout.widget_iap_hint_item)
                // Same lookup chain as variant 1, with imageView11 and imageView13 checked first
                // and not kept.
                var missingId = R.id.imageView11
                if ((ViewLookup.findChildViewById(R.id.imageView11, view) as AppCompatImageView?) != null) {
                    missingId = R.id.imageView13
                    if ((ViewLookup.findChildViewById(R.id.imageView13, view) as AppCompatImageView?) != null) {
                        missingId = R.id.imgIcon
                        val imageView = ViewLookup.findChildViewById(R.id.imgIcon, view) as AppCompatImageView?
                        if (imageView != null) {
                            missingId = R.id.txtInfo
                            val titleText = ViewLookup.findChildViewById(R.id.txtInfo, view) as AppCompatTextView?
                            if (titleText != null) {
                                missingId = R.id.txtTitle
                                val outlinedText = ViewLookup.findChildViewById(R.id.txtTitle, view) as OutlinedTextView?
                                if (outlinedText != null) {
                                    val cardView = view as CardView
                                    val binding = OutlinedCardBinding(cardView, imageView, titleText, outlinedText, 0)
                                    val viewHolder = GirlModelViewHolder(cardView)
                                    viewHolder.model = binding
                                    return viewHolder
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val viewHolder = holder as SettingViewHolder
                // Variants 0 and 1 report items.size rows, so here the modulo leaves position as
                // is; it matters only in the endless variant.
                val initialPosition = position % items.size
                val item = items[initialPosition] as SettingItem
                val lp = RecyclerView.LayoutParams(-1, -2)
                viewHolder.switchView.apply {
                    // Each binding field read here must hold a view of the cast type, or
                    // ClassCastException is thrown; item.subtitle becomes the visible text, while
                    // item.title is used as a mipmap resource name for the icon, not as display
                    // text.
                    val root: View = hct000i00000iI as ConstraintLayout
                    root.layoutParams = lp
                    // The whole row is the click target, and a new listener carrying this item
                    // replaces the one from the previous bind.
                    root.isClickable = true
                    root.setOnClickListener(
                        com.google.android.material.snackbar.hct0000i000000I_2(2, root, item)
                    )
                    (hct000i00000I as AppCompatTextView).text = item.subtitle
                    (hct000i00000I0 as AppCompatImageView).setImageResource(ResourceUtils.getMipmapIdByName(item.title))
                }
            }
            1 -> {
                val viewHolder = holder as GirlViewHolder
                val initialPosition = position % items.size
                val item = items[initialPosition] as ItemBounds
                // Both dimensions match the parent, so each pro card fills the RecyclerView,
                // unlike the other variants which wrap their height.
                val lp = RecyclerView.LayoutParams(-1, -1)
                viewHolder.model.apply {
                    rootView.layoutParams = lp
                    // firstValue is shown as plain text in the outlined title, thirdValue is a
                    // string resource id whose text is parsed as compact HTML for the info line,
                    // and secondValue is an image resource id for the icon.
                    outlinedText.setText(item.firstValue)
                    val spannedValue: Spanned =
                        Html.fromHtml(StringUtils.getString(item.thirdValue), Html.FROM_HTML_MODE_COMPACT)
                    titleText.text = spannedValue
                    imageView.setImageResource(item.secondValue)
                }
            }
            else -> {
                val viewHolder = holder as GirlModelViewHolder
                // With Int.MAX_VALUE rows this index wraps the list, e.g. 3 items and position 7
                // give index 1; items must not be empty, since modulo by zero throws
                // ArithmeticException.
                val initialPosition = position % items.size
                // Elements must be ItemOffsets here, while variant 1 expects ItemBounds, even
                // though both are read through the same firstValue, secondValue and thirdValue
                // fields.
                val item = items[initialPosition] as ItemOffsets
                // Height wraps content, so hint cards size to their text rather than filling the
                // list.
                val lp = RecyclerView.LayoutParams(-1, -2)
                viewHolder.model.apply {
                    rootView.layoutParams = lp
                    outlinedText.setText(item.firstValue)
                    val spannedValue: Spanned =
                        Html.fromHtml(StringUtils.getString(item.thirdValue), Html.FROM_HTML_MODE_COMPACT)
                    titleText.text = spannedValue
                    imageView.setImageResource(item.secondValue)
                }
            }
        }
    }
}
