package views

import android.view.View

/**
 * The view-binding lookup under another name: see viewutil.ViewFinder. Callers name the view type
 * either as a type argument or by a cast of the plain result.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = viewutil.ViewFinder.findChildViewById(id, rootView)

    @JvmStatic
    @JvmName("findTypedChildViewById")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = viewutil.ViewFinder.findChildViewById(id, rootView) as T?
}
