/*
 * Placeholder offer data whose label is EMPTY_LABEL and whose image throws on every read.
 */
package faqs

import app.ui.wrapper.FlameImage

object EmptyFaqsOfferData : FaqsOfferDataSource {
    private val EMPTY_LABEL = ""

    override val image: FlameImage
        get() = throw IllegalStateException("Hidden.")
    override val label = EMPTY_LABEL
}
