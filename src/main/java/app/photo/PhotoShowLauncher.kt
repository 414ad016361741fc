package app.photo

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.elmelin.chat.gp.ui.main.PhotoShowActivity

/**
 * Opens the photo viewer: thumbPath (a saved copy of the photo shown) at once, artUrl (the photo
 * itself) loaded after; views are shared elements under their transition names.
 */
object PhotoShowLauncher {
    @JvmStatic
    fun start(activity: Activity, views: ArrayList<View>, thumbPath: String, artUrl: String) {
        val intent = Intent(activity, PhotoShowActivity::class.java)
        intent.putExtra("INTENT_KEY_THUMB_IMG", thumbPath)
        intent.putExtra("INTENT_KEY_ART_IMG", artUrl)
        val pairs = views.map { Pair.create(it, it.transitionName) }.toTypedArray()
        ActivityCompat.startActivity(
            activity,
            intent,
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *pairs).toBundle()
        )
    }
}
