/*
 * Supplies the five TooltipItem strings, all suffixed Cadet; as a data class, its equality and
 * copy() work field by field on these five values.
 */
package norteto

data class NorteToTooltipItemAnalogical(
    override val norteToTooltipItemProgressBar: String = "NorteToToolTipProgressBarCadet",
    override val norteToTooltipItemBadge: String = "NorteToToolTipIcnBadgeCadet",
    override val norteToTooltipItemPercentage: String = "NorteToToolTipPercentageCadet",
    override val norteToTooltipItemTitle: String = "NorteToToolTipTitleCadet",
    override val norteToTooltipItemDescription: String = "NorteToToolTipDescriptionCadet",
): TooltipItem
