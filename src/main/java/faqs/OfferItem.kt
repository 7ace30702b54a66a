/*
 * One offer entry: interaction and data are required, while decorator and accessibility have
 * defaults that are rebuilt on every read.
 */
package faqs

public interface OfferItem {
    val interaction: FaqsOfferInteractionSource
    val data: FaqsOfferDataSource
    val decorator: FaqsOfferDecoratorSource
        get() = defaultDecorator()
    val accessibility: OfferAccessibility
        get() = defaultAccessibility()
}
