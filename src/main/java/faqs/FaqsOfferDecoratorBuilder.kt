/*
 * Copies icon and showIcon from an optional source, otherwise takes the interface defaults through
 * EmptyFaqsOfferDecorator, and fixes them on build.
 */
package faqs

class FaqsOfferDecoratorBuilder(source: FaqsOfferDecoratorSource? = null) {
    var icon = source?.icon ?: EmptyFaqsOfferDecorator.icon
    var showIcon = source?.showIcon ?: EmptyFaqsOfferDecorator.showIcon

    fun build(): FaqsOfferDecoratorSource = FaqsOfferDecorator(
        icon = icon,
        showIcon = showIcon
    )
}
