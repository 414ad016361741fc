/*
 * Supplies girl cards to a RecyclerView, choosing one of four card layouts from the display type
 * and passing each card's content to CyvaViaBinder.bindCard. In infinite mode positions wrap
 * around the item list so scrolling never ends; otherwise each item appears once. The type is
 * stored on each holder at creation and read back when binding to set layout params and the
 * Small-card extras.
 */
package app.cyvavia

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ViewUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment
import app.view.binding.ContentPanelBinding
import com.elmelin.chat.gp.ui.girl.CyvaViaBinder

class CyvaViaAdapter(
    private val activity: FragmentActivity,
    private val items: ArrayList<GirlInfo>,
    private val uiType: CyvaViaFragment.Type,
    private val infinite: Boolean,
    private val targetViews: java.util.ArrayList<Pair<View, String>>?
) : RecyclerView.Adapter<CyvaViaViewHolder>() {

    override fun getItemCount(): Int {
        // In infinite mode the count is Int.MAX_VALUE, and onBindViewHolder maps each position
        // back into items with a modulo.
        return if (infinite) Int.MAX_VALUE else items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CyvaViaViewHolder {
        val id = when (uiType) {
            CyvaViaFragment.Type.Full -> R.layout.widget_girl_card_full
            CyvaViaFragment.Type.Big -> R.layout.widget_girl_card_big
            CyvaViaFragment.Type.Small -> R.layout.widget_girl_card_small
            CyvaViaFragment.Type.Mini -> R.layout.widget_girl_card_mini
        }
        val view = ViewUtils.layoutId2View(id)
        // The same binding class is used for all four layouts.
        val viewBinding = ContentPanelBinding.bind(view)
        val holder = CyvaViaViewHolder(viewBinding.root)
        holder.cyvaVia = viewBinding
        holder.type = uiType
        return holder
    }

    override fun onBindViewHolder(holder: CyvaViaViewHolder, position: Int) {
        // With 3 items, position 7 gives 7 % 3 = 1, the second item; in finite mode the position
        // is already below items.size, so the modulo leaves it unchanged.
        val girlInfo = items[position % items.size]
        val type = holder.type

        val cyvaVia = holder.cyvaVia
        when (type) {
            CyvaViaFragment.Type.Mini -> {
                // Mini cards fill the whole page (a ViewPager2 page); Big cards take the full width but size
                // their height to the content.
                cyvaVia.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            CyvaViaFragment.Type.Big -> {
                cyvaVia.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            else -> {}
        }
        // last card of a finite list
        val isLast = !infinite && position == (items.size - 1)
        CyvaViaBinder.bindCard(
            activity,
            girlInfo,
            type,
            cyvaVia,
            targetViews!!
        )

        if (type == CyvaViaFragment.Type.Small) {
            // Only adapter position 1 shows the frame, so in infinite mode later copies of that
            // item, such as position 4 with 3 items, do not.
            val typeFrame = if (position == 1) View.VISIBLE else View.GONE
            cyvaVia.frame.visibility = typeFrame
            // The last finite card keeps its bottom view INVISIBLE, so it still takes up space;
            // every other Small card uses GONE.
            val bottomVisibility = if (isLast) View.INVISIBLE else View.GONE
            cyvaVia.bottom.visibility = bottomVisibility
        }
    }
}
