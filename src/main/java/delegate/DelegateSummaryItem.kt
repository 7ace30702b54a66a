/*
 * Summary item with a required title and an optional subtitle.
 */
package delegate

import app.strings.LocalizedText

data class DelegateSummaryItem(
    val title: LocalizedText,
    val subtitle: LocalizedText?
)
