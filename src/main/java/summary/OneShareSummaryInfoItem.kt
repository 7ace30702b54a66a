/*
 * A labelled description row for share details, with optional extra info entries.
 */
package summary

import app.summary3.SummaryDetailExtraInfo

data class OneShareSummaryInfoItem(
    val label: CharSequence?,
    val description: CharSequence?,
    val extraInfo: List<SummaryDetailExtraInfo>? = null
) : ShareDetailItem
