/*
 * Bundles the view, text and image keys of the global position summary block; data class equality
 * compares all three.
 */
package app.cards.tags

data class CardSummaryTagBlockGlobalPosition(
    val view: CharSequence = "cardBlockSummaryGlobalPositionView",
    val text: CharSequence = "cardBlockSummaryGlobalPositionText",
    val image: CharSequence = "cardBlockSummaryGlobalPositionImage"
)
