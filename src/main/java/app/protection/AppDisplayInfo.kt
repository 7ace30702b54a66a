package app.protection

import android.graphics.drawable.Drawable

/**
 * Wrapper class to provide app's information
 * for displaying on UI.
 */
internal data class AppDisplayInfo(
    val packageName: String,
    val appName: String,
    val icon: Drawable,
    val preloaded: Boolean
)
