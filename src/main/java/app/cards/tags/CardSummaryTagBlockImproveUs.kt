/*
 * Bundles the view, text and image keys of the improve-us summary block, each overridable.
 */
package app.cards.tags

data class CardSummaryTagBlockImproveUs(
    val view: CharSequence = "cardBlockSummaryImproveUsView",
    val text: CharSequence = "cardBlockSummaryImproveUsText",
    val image: CharSequence = "cardBlockSummaryImproveUsImage"
)
