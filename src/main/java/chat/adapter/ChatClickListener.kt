/*
 * Click handler for a chat row. Every type value, whether 0, 1 or any other, takes the same path
 * and tracks the owning adapter's girlInfo id under "SingleChatList".
 */
package chat.adapter

import android.view.View
import detail.AdInfoMapper

internal class ChatClickListener(private val owner: AdViewHolder, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                AdInfoMapper.track(owner.owner.girlInfo.id, "SingleChatList")

            }
            1 -> {
                AdInfoMapper.track(owner.owner.girlInfo.id, "SingleChatList")
            }
            else -> {
                AdInfoMapper.track(owner.owner.girlInfo.id, "SingleChatList")
            }
        }

    }

}
