/*
 * Creates a ProductConfigStore and fills its config from the bundled alg_cfg resource; an empty or
 * unparseable resource leaves config null.
 */
package app.config4

import com.blankj.utilcode.util.ResourceUtils
import com.elmelin.chat.gp.R

object ProductConfigFactory : () -> ProductConfigStore {
    override fun invoke(): ProductConfigStore = ProductConfigStore().also { store ->
        ProductConfigStore.parse(ResourceUtils.readRaw2String(R.raw.alg_cfg))?.let { store.config = it }
    }
}
