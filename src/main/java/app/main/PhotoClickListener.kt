/*
 * Task 0 passes the tap on to the close button by calling its click handler; any other task
 * finishes the photo screen after its transition.
 */
package app.main

import android.view.View
import androidx.core.app.ActivityCompat
import com.elmelin.chat.gp.ui.main.PhotoShowActivity

internal class PhotoClickListener(private val activity: PhotoShowActivity, val task: Int): View.OnClickListener {
    override fun onClick(p0: View?) {
        when(task) {
            0 -> activity.binding.btnClose.performClick()
            else -> ActivityCompat.finishAfterTransition(activity)
        }
    }
}
