/*
 * Immutable offer decorator that FaqsOfferDecoratorBuilder.build creates from explicit icon
 * settings.
 */
package faqs

import app.ui.wrapper.FlameImage

internal data class FaqsOfferDecorator(
    override val icon: FlameImage,
    override val showIcon: Boolean
) : FaqsOfferDecoratorSource
