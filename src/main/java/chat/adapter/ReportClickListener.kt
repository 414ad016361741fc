/*
 * Click handler that opens the report dialog. Whatever type it was built with, onClick calls the
 * holder's loadReportAd with the girlInfo and chatInfo captured at construction.
 */
package chat.adapter

import android.view.View
import com.elmelin.chat.gp.server.model.ChatInfo
import com.elmelin.chat.gp.server.model.GirlInfo

internal class ReportClickListener(
    private val owner: AdViewHolder,
    private val girlInfo: GirlInfo,
    private val chatInfo: ChatInfo,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                owner.loadReportAd(girlInfo, chatInfo)
            }
            else -> {
                owner.loadReportAd(girlInfo, chatInfo)
            }
        }
    }
}
