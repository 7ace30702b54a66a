/*
 * Offer decorator that keeps every interface default, so its icon is not shown.
 */
package faqs

object EmptyFaqsOfferDecorator : FaqsOfferDecoratorSource
