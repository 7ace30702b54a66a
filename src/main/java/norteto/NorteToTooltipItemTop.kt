/*
 * Supplies the five TooltipItem strings, all suffixed Top, so unlike the Amateur and Advanced
 * variants, class name and suffix match.
 */
package norteto

data class NorteToTooltipItemTop(
    override val norteToTooltipItemProgressBar: String = "NorteToToolTipProgressBarTop",
    override val norteToTooltipItemBadge: String = "NorteToToolTipIcnBadgeTop",
    override val norteToTooltipItemPercentage: String = "NorteToToolTipPercentageTop",
    override val norteToTooltipItemTitle: String = "NorteToToolTipTitleTop",
    override val norteToTooltipItemDescription: String = "NorteToToolTipDescriptionTop",
): TooltipItem
