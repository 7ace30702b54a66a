/*
 * Collects the three parts of an accordion item, optionally copied from an existing item, and
 * build() returns them as a new AccordionItemValue. Only data has no default, so it must come from
 * the source or from setData before build is called.
 */
package faqs

public class AccordionItemBuilder internal constructor(
    source: AccordionItem? = null,
) {
    /**
     * Without a source this reads EmptyAccordionItem, which gives an accessibility with every
     * description null.
     */
    private var accessibility: AccordionAccessibility = source?.accessibility ?: EmptyAccordionItem.accessibility
    /**
     * Passing EmptyAccordionItem as the source throws here, because its data getter calls error().
     */
    private var data: OfferContent? = source?.data
    private var decorator: AccordionState = source?.decorator ?: EmptyAccordionItem.decorator

    public fun build(): AccordionItem {
        return AccordionItemValue(
            accessibility = accessibility,
            data = data ?: throw UninitializedPropertyAccessException(
                "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/example/flame/components/view/v2/list/faqs/item/FaqsItems.kt:51: The property 'data' is marked as @Lateinit and must be initialized."
            ),
            decorator = decorator,
        )
    }

    public fun setAccessibility(accessibility: AccordionAccessibility) {
        this.accessibility = accessibility
    }

    public fun setData(data: OfferContent) {
        this.data = data
    }

    public fun setDecorator(decorator: AccordionState) {
        this.decorator = decorator
    }
}
