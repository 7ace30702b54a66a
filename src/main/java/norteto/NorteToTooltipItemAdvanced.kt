package norteto

/**
 * Defaults all end in Expert, not Advanced; the Advanced keys belong to
 * NorteToTooltipItemAmateur.
 */
data class NorteToTooltipItemAdvanced(
    override val norteToTooltipItemProgressBar: String = "NorteToToolTipProgressBarExpert",
    override val norteToTooltipItemBadge: String = "NorteToToolTipIcnBadgeExpert",
    override val norteToTooltipItemPercentage: String = "NorteToToolTipPercentageExpert",
    override val norteToTooltipItemTitle: String = "NorteToToolTipTitleExpert",
    override val norteToTooltipItemDescription: String = "NorteToToolTipDescriptionExpert",
): TooltipItem
