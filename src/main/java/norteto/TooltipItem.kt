/*
 * Sealed contract of five tooltip strings that these data classes override with defaults.
 */
package norteto

sealed interface TooltipItem {
    val norteToTooltipItemProgressBar: String
    val norteToTooltipItemBadge: String
    val norteToTooltipItemPercentage: String
    val norteToTooltipItemTitle: String
    val norteToTooltipItemDescription: String
}
