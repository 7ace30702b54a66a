/*
 * Pairs a Compose text style with a flag for rendering the header in capitals.
 */
package app.vas.style

import androidx.compose.ui.text.TextStyle

internal data class SectionHeaderTitleStyle(
    val textStyle: TextStyle,
    val textAllCaps: Boolean,
)
