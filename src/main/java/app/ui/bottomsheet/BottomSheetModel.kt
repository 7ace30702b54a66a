/*
 * Bottom sheet content with defaults: empty texts, a default icon that may be null, and buttons
 * shown unless turned off.
 */
package app.ui.bottomsheet

import app.res2.DrawableIds

data class BottomSheetModel(
    val icon: Int? = DrawableIds.drawableSmallJ,
    val title: String = "",
    val message: String = "",
    val textPositiveButton: String = "",
    val textNegativeButton: String = "",
    val showButtons: Boolean = true
)
