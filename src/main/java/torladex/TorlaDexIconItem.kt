/*
 * Pairs an icon identifier with optional normal and grey bitmaps.
 */
package torladex

import android.graphics.Bitmap

data class TorlaDexIconItem(
    val iconId: CharSequence,
    val icon: Bitmap?,
    val greyIcon: Bitmap?
)
