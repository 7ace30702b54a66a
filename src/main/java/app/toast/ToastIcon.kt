/*
 * Pairs a toast's icon image with its ToastIconType size category.
 */
package app.toast

import app.ui.wrapper.FlameImage

data class ToastIcon(
    val icon: FlameImage,
    val iconType: ToastIconType,
)
