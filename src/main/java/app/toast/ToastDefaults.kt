/*
 * Holds the close-icon default that ToastData passes to FlameImage.Resource.
 */
package app.toast

import app.ids3.IconKeys

internal object ToastDefaults {
    val iconSize: Int = IconKeys.close
}
