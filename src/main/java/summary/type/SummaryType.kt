/*
 * Models the two states of a collapsible summary. Each state bundles a content-description string,
 * a label string, an icon, a visibility flag and a text padding, so callers switch all of them
 * together by swapping one object.
 */
package summary.type

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.activity.result.DrawableIds
import app.resources5.ResourceIds2

sealed class SummaryType(
    val labelKeyContentDescriptionResource: Int,
    val labelResource: Int,
    val buttonResource: Int,
    val visibility: Boolean,
    val summaryTextPadding: Dp
) {
    data object SummaryOpen : SummaryType(
        labelKeyContentDescriptionResource = ResourceIds2.summarynewfilterhide,
        labelResource = ResourceIds2.d_summary_open,
        buttonResource = DrawableIds.ic_summary_open,
        visibility = true,
        summaryTextPadding = 16.dp
    )

    data object SummaryClose : SummaryType(
        labelKeyContentDescriptionResource = ResourceIds2.summarynewfilter,
        labelResource = ResourceIds2.d_summary_close,
        buttonResource = DrawableIds.ic_summary_close,
        visibility = false,
        summaryTextPadding = 0.dp
    )

    companion object {
        fun toggle(oldSummaryType: SummaryType): SummaryType {
            // Anything other than SummaryOpen yields SummaryOpen. With only two subclasses,
            // toggle(SummaryOpen) gives SummaryClose (hidden, 0.dp padding) and
            // toggle(SummaryClose) gives SummaryOpen (shown, 16.dp padding).
            return if (oldSummaryType is SummaryOpen) SummaryClose else SummaryOpen
        }
    }
}
