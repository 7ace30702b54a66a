/*
 * Immutable category styling: three colours kept as strings, plus optional normal and grey
 * bitmaps.
 */
package torladex.ui

import android.graphics.Bitmap

data class TorlaDexCategoryStyleUIItem(
    val primaryColor: String,
    val secondaryColor: String,
    val lightColor: String,
    val icon: Bitmap?,
    val greyIcon: Bitmap?
)
