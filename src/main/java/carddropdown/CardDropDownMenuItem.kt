package carddropdown

/**
 * A card selector shown as a drop-down: one entry per card (image URL and alias), the selected
 * position (-1 when none is selected) and the action run with the chosen position, as the next
 * settlement's view model builds it.
 */
data class CardDropDownMenuItem(
    val carouselItemsList: List<CardSelectorItem>,
    val carouselIndex: Int,
    val onClick: (Int) -> Unit
)
