/*
 * Offer decorator contract whose defaults hide the icon and point it at IconKeys.DEFAULT_ICON.
 */
package faqs

import app.ids3.IconKeys
import app.ui.wrapper.FlameImage

interface FaqsOfferDecoratorSource {
    val showIcon: Boolean
        get() = false
    val icon: FlameImage
        get() = FlameImage.Resource(IconKeys.DEFAULT_ICON)
}
