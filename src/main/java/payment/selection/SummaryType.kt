/*
 * Defines the two states of a collapsible summary, each bundling label, accessibility text, button
 * drawable, visibility and text padding.
 */
package payment.selection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.activity.result.DrawableIds
import app.resources5.ResourceIds2

internal sealed class SummaryType(
    @field:StringRes
    val labelKeyContentDescriptionResource: Int,
    @field:StringRes
    val labelResource: Int,
    @field:DrawableRes
    val buttonResource: Int,
    private val visibility: Boolean,
    val summaryTextPadding: Dp
) {
    /**
     * True only for SummaryOpen, which also gets 16 dp of text padding against 0 dp when closed.
     */
    val isVisible: Boolean
        get() = visibility

    data object SummaryClose : SummaryType(
        ResourceIds2.summaryCloseContentDescription, ResourceIds2.summaryCloseLabel, DrawableIds.summaryCloseButton, false, 0.dp
    )

    data object SummaryOpen : SummaryType(
        ResourceIds2.summaryOpenContentDescription, ResourceIds2.summaryOpenLabel, DrawableIds.summaryOpenButton, true, 16.dp
    )

    companion object {
        /**
         * Only SummaryOpen maps to SummaryClose; any other value, including SummaryClose, maps to
         * SummaryOpen, so repeated calls alternate.
         */
        fun toggle(oldSummaryType: SummaryType) = if (oldSummaryType is SummaryOpen) {
            SummaryClose
        } else {
            SummaryOpen
        }
    }
}
