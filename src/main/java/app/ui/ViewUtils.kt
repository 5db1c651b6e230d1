/*
 * Gives the screen width in pixels and detaches views from their parent; a view without a
 * ViewGroup parent is left untouched.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import common.DisplayUtils

object ViewUtils {

    fun getScreenWidth(context: Context): Int = DisplayUtils.screenWidth(context)

    /**
     * Detaches view from its parent, so that it can be added elsewhere.
     */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
