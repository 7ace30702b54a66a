/*
 * Copies accordions from an optional source, or starts with an empty list, and wraps them in a
 * FaqsAccordionList on build.
 */
package faqs

class FaqsAccordionsBuilder(source: FaqsAccordionsSource? = null) {
    var accordions: List<AccordionItem> =
        source?.accordions ?: EmptyAccordionsSource.accordions

    fun build(): FaqsAccordionsSource = FaqsAccordionList(
        accordions = accordions
    )
}
