/*
 * Link row with optional plain and link texts and an optional no-argument callback.
 */
package app.summary3

data class SummaryDetailLinkItem(
    val textToShow: CharSequence? = null,
    val linkTextToShow: CharSequence? = null,
    val extraInfo: List<SummaryDetailExtraInfo>? = null,
    val linkAction: (() -> Unit)? = null
) : SummaryDetailItem
