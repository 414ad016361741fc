/*
 * Matches a GirlInfo whose id equals the id given at construction.
 */
package app.girls

import com.elmelin.chat.gp.server.model.GirlInfo

class AdState(private val girlId: Int) : (GirlInfo) -> Boolean {
    override fun invoke(girlInfo: GirlInfo): Boolean {
        return girlInfo.id == girlId
    }
}
