/*
 * Holds the text for one SummaryCard row, with value-based equality from the data class.
 */
package MK

data class SummaryCardItemData(
    val title: String,
    val subtitle: String,
)
