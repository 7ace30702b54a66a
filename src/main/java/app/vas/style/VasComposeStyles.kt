/*
 * Bundles several text styles, a background colour and an integer icon value into one immutable
 * value, so they can be passed together.
 */
package app.vas.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal data class VasComposeStyles(
    val sectionHeaderTitleStyle: SectionHeaderTitleStyle,
    val productsListItemTitleTextStyle: TextStyle,
    val infoWarningIcon: Int,
    val listItemBackgroundColor: Color,
    val infoImportantTextStyle: TextStyle,
)
