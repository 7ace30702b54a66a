/*
 * One accordion entry: data is required, while decorator and accessibility have defaults unless
 * overridden.
 */
package faqs

public interface AccordionItem {
    public val data: OfferContent
    public val decorator: AccordionState
        get() = defaultDecorator()
    public val accessibility: AccordionAccessibility
        get() = defaultAccessibility()
}
