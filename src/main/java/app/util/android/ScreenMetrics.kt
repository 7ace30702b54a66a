/*
 * Reads the current display height and width in pixels from the context's resources.
 */
package app.util.android

import android.content.Context

object ScreenMetrics {
    fun getScreenHeight(context: Context): Int =
        context.resources.displayMetrics.heightPixels

    fun getScreenWidth(context: Context): Int =
        context.resources.displayMetrics.widthPixels
}
