/*
 * Fallback for OfferItemBuilder. Reading interaction or data throws IllegalStateException, while
 * decorator and accessibility build new defaults on every read.
 */
package faqs

internal object EmptyOfferItem : OfferItem {
    override val interaction: FaqsOfferInteractionSource
        get() = error("Hidden.")
    override val data: FaqsOfferDataSource
        get() = error("Hidden.")
    override val decorator: FaqsOfferDecoratorSource
        get() = defaultDecorator()
    override val accessibility: OfferAccessibility
        get() = defaultAccessibility()
}
