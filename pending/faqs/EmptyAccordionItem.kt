/*
 * Fallback item that the builders read from: reading data throws IllegalStateException, while the
 * other two build their defaults again on every read.
 */
package faqs

public object EmptyAccordionItem : AccordionItem {
    override val data: OfferContent
        get() = error("Hidden.")
    override val decorator: AccordionState
        get() = defaultDecorator()
    override val accessibility: AccordionAccessibility
        get() = defaultAccessibility()
}
