/*
 * Holds an optional click callback copied from a source and builds a FaqsOfferInteraction from it;
 * build throws UninitializedPropertyAccessException while the callback is still null.
 */
package faqs

class FaqsOfferInteractionBuilder(source: FaqsOfferInteractionSource? = null) {
    /**
     * Stays null when no source is given, because callbacks have no empty default.
     */
    var onOfferClick: (() -> Unit)? = source?.onOfferClick

    // onOfferClick has no default and must be set before building
    fun build(): FaqsOfferInteractionSource = FaqsOfferInteraction(
        onOfferClick = onOfferClick ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/list/faqs/item/FaqsInteraction.kt:23: The property 'onOfferClick' is marked as @Lateinit and must be initialized."
        )
    )
}
