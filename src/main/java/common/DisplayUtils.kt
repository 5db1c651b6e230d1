/*
 * Screen width and height in pixels, from the context resources' display metrics.
 */
package common

import android.content.Context

object DisplayUtils {

    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
