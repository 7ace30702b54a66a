/*
 * Immutable FaqsAccordionsSource that FaqsAccordionsBuilder.build creates from its current list.
 */
package faqs

internal data class FaqsAccordionList(
    override val accordions: List<AccordionItem>
) : FaqsAccordionsSource
