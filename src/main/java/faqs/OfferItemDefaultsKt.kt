/*
 * Defaults for OfferItem, built again on each call. The accessibility default is a new value whose
 * description is null.
 */
package faqs

internal fun OfferItem.defaultAccessibility(): OfferAccessibility {
    return OfferAccessibilityBuilder().build()
}

internal fun OfferItem.defaultDecorator(): FaqsOfferDecoratorSource {
    return FaqsOfferDecoratorBuilder().build()
}
