/*
 * Holds resource ids for a bottom sheet; the icon has a default and the negative button is
 * optional.
 */
package ui.bottomsheet

import app.res2.DrawableIds

data class BottomSheetModel(
    val icon: Int = DrawableIds.drawableSmallJ,
    val title: Int,
    val message: Int,
    val textPositiveButton: Int,
    val textNegativeButton: Int? = null
)
