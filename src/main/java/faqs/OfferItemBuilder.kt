/*
 * Gathers the four parts of an offer item, optionally copied from a source, and build() returns
 * them as a new OfferItemValue. Data and interaction have no defaults, so each must come from the
 * source or from its setter before build is called.
 */
package faqs

internal class OfferItemBuilder constructor(
    source: OfferItem? = null,
) {
    private var accessibility: OfferAccessibility = source?.accessibility ?: EmptyOfferItem.accessibility
    /**
     * Using EmptyOfferItem as the source throws here, because its data getter calls error().
     */
    private var data: FaqsOfferDataSource? = source?.data
    private var decorator: FaqsOfferDecoratorSource = source?.decorator ?: EmptyOfferItem.decorator
    private var interaction: FaqsOfferInteractionSource? = source?.interaction

    fun build(): OfferItem {
        // Arguments are evaluated in order, so data is checked before interaction, and when both
        // are missing the exception is about data.
        return OfferItemValue(
            accessibility = accessibility,
            data = data ?: throw UninitializedPropertyAccessException(
                "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/example/flame/components/view/v2/list/faqs/item/FaqsItems.kt:31: The property 'data' is marked as @Lateinit and must be initialized."
            ),
            decorator = decorator,
            interaction = interaction ?: throw UninitializedPropertyAccessException(
                "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/example/flame/components/view/v2/list/faqs/item/FaqsItems.kt:33: The property 'interaction' is marked as @Lateinit and must be initialized."
            ),
        )
    }

    fun setData(data: FaqsOfferDataSource) {
        this.data = data
    }

    fun setInteraction(interaction: FaqsOfferInteractionSource) {
        this.interaction = interaction
    }
}
