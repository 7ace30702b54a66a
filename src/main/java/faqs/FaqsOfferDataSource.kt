/*
 * Contract for an offer item's content: a required image and a label.
 */
package faqs

import app.ui.wrapper.FlameImage

interface FaqsOfferDataSource {
    val image: FlameImage
    val label: String
}
