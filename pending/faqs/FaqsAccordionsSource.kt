/*
 * FAQ list item that carries a list of accordion entries.
 */
package faqs

interface FaqsAccordionsSource : FaqsBaseItem {
    val accordions: List<AccordionItem>
}
