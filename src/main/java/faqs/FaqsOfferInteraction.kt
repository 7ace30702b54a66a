/*
 * Immutable holder for the offer click callback that FaqsOfferInteractionBuilder builds.
 */
package faqs

internal data class FaqsOfferInteraction(
    override val onOfferClick: () -> Unit
) : FaqsOfferInteractionSource
