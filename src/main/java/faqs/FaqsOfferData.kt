/*
 * Immutable FaqsOfferDataSource that FaqsOfferDataBuilder.build creates once an image is set.
 */
package faqs

import app.ui.wrapper.FlameImage

internal data class FaqsOfferData(
    override val image: FlameImage,
    override val label: String
) : FaqsOfferDataSource
