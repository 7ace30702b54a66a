/*
 * Contract exposing the action to run when the offer is clicked.
 */
package faqs

interface FaqsOfferInteractionSource {
    val onOfferClick: () -> Unit
}
