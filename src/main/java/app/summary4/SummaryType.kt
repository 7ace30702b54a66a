/*
 * Models the two states of an expandable summary as a sealed class. Each of its two objects
 * carries the label, content description, button icon, visibility flag and text padding for its
 * state, and toggle switches between them.
 */
package app.summary4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.activity.result.DrawableIds
import app.resources5.ResourceIds

sealed class SummaryType private constructor(
    val labelKeyContentDescriptionResource: Int,
    val labelResource: Int,
    val buttonResource: Int,
    val visibility: Boolean,
    val summaryTextPadding: Dp
) {

    companion object {
        /**
         * Any value that is not SummaryOpen, which can only be SummaryClose, gives SummaryOpen, so
         * toggling twice returns the starting state.
         */
        fun toggle(oldSummaryType: SummaryType): SummaryType {
            return if (oldSummaryType is SummaryOpen) SummaryClose
            else SummaryOpen
        }
    }

    data object SummaryOpen : SummaryType(
        labelKeyContentDescriptionResource = ResourceIds.openLabelKeyContentDescription,
        labelResource = ResourceIds.openLabel,
        buttonResource = DrawableIds.openIcon,
        visibility = true,
        summaryTextPadding = 16.dp
    )

    data object SummaryClose : SummaryType(
        labelKeyContentDescriptionResource = ResourceIds.closeLabelKeyContentDescription,
        labelResource = ResourceIds.closeLabel,
        buttonResource = DrawableIds.closeIcon,
        visibility = false,
        summaryTextPadding = 0.dp
    )
}
