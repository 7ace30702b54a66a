/*
 * Supplies the five TooltipItem strings, each defaulting to an Advanced-suffixed value, while
 * NorteToTooltipItemAdvanced holds the Expert-suffixed ones, so class name and suffix differ.
 */
package norteto

data class NorteToTooltipItemAmateur(
    override val norteToTooltipItemProgressBar: String = "NorteToToolTipProgressBarAdvanced",
    override val norteToTooltipItemBadge: String = "NorteToToolTipIcnBadgeAdvanced",
    override val norteToTooltipItemPercentage: String = "NorteToToolTipPercentageAdvanced",
    override val norteToTooltipItemTitle: String = "NorteToToolTipTitleAdvanced",
    override val norteToTooltipItemDescription: String = "NorteToToolTipDescriptionAdvanced",
): TooltipItem
