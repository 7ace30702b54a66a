/*
 * Shared FaqsAccordionsSource with no accordions, used as FaqsAccordionsBuilder's fallback.
 */
package faqs

object EmptyAccordionsSource : FaqsAccordionsSource {
    private val EMPTY_ACCORDIONS = listOf<AccordionItem>()

    override val accordions = EMPTY_ACCORDIONS
}
