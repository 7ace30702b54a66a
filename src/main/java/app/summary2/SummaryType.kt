package app.summary2

import app.activity.result.DrawableIds
import app.resources5.ResourceIds2
import androidx.compose.ui.unit.Dp as h_2

/**
 * Class that defined the type of summary.
 *
 * @param labelKeyContentDescriptionResource resource alternative text of the summary label.
 * @param labelResource resource of the summary label.
 * @param buttonResource resource of the summary button.
 * @param visibility holds if the summary details visibility.
 * @param summaryTextPadding holds the start padding of the summary text.
 */
sealed class SummaryType(
    val labelKeyContentDescriptionResource: Int,
    val labelResource: Int,
    val buttonResource: Int,
    val visibility: Boolean,
    val summaryTextPadding: h_2,
) {
    /**
     * Summary object used to inform that the summary details are hidden.
     */
    data object SummaryClose : SummaryType(
        labelKeyContentDescriptionResource = ResourceIds2.summaryCloseContentDescription,
        labelResource = ResourceIds2.summaryCloseLabel,
        buttonResource = DrawableIds.closeButton,
        visibility = false,
        summaryTextPadding = h_2(0f)
    )

    /**
     * Summary object used to inform that the summary details are shown.
     */
    data object SummaryOpen : SummaryType(
        labelKeyContentDescriptionResource = ResourceIds2.summaryOpenContentDescription,
        labelResource = ResourceIds2.summaryOpenLabel,
        buttonResource = DrawableIds.openButton,
        visibility = true,
        summaryTextPadding = h_2(16f)
    )

    /**
     * toggle flips between the two states. Any value other than SummaryOpen, including a subtype
     * added to this sealed class later, maps to SummaryOpen through the else branch, so adding a
     * subtype causes no compile error here. Calling toggle twice returns the starting state only
     * while SummaryOpen and SummaryClose are the only subtypes.
     */
    companion object SummaryTypeCompanion {
        // Function to toggle between the two SummaryType states.
        fun toggle(oldSummaryType: SummaryType): SummaryType =
            when (oldSummaryType) {
                //If the state is SummaryOpen, it returns SummaryClose.
                is SummaryOpen -> SummaryClose

                //Otherwise, it returns SummaryOpen.
                else -> SummaryOpen
            }
    }
}
