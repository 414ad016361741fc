/*
 * Shows one image in PhotoShowActivity's photoView in two stages. A type 0 task posts a type 1
 * task to photoView's queue, so the image loads only after the view has processed its pending
 * work. The type 1 task loads the image and also passes the view's current drawable.
 */
package app.main

import com.elmelin.chat.gp.ui.main.PhotoShowActivity
import app.core.ImageLoaderUtils

internal class PhotoShowTask private constructor(val task: Int, val activity: PhotoShowActivity, val item: String) : Runnable {
    override fun run() {
        when(task) {
            0 -> activity.binding.photoView.post(PhotoShowTask(item, activity))
            else -> ImageLoaderUtils.loadImageAuto(
                item,
                activity.binding.photoView,
                null,
                null,
                false,
                activity.binding.photoView.getDrawable()
            )
        }
    }

    /**
     * The (activity, item) order creates the type 0 posting task.
     */
    constructor(activity: PhotoShowActivity, item: String): this(0, activity,item)

    /**
     * The (item, activity) order creates the type 1 loading task; only the argument order tells
     * the two constructors apart.
     */
    constructor(item: String, activity: PhotoShowActivity): this(1, activity, item)
}
