/*
 * Holds an expandable footer's open state, labels and content descriptions for both states, plus a
 * Boolean callback.
 */
package app.summary3

data class SummaryDetailExpandableFooterItem(
    val isOpen: Boolean,
    val openText: CharSequence,
    val closeText: CharSequence,
    var openContentDesc: CharSequence,
    var closeContentDesc: CharSequence,
    val onActionClickListener: ((Boolean) -> Unit)?
) : SummaryDetailItem
