/*
 * Collects an image and a label, copied from an optional source, and builds a FaqsOfferData; the
 * label falls back to EmptyFaqsOfferData's.
 */
package faqs

import app.ui.wrapper.FlameImage

class FaqsOfferDataBuilder(
    source: FaqsOfferDataSource? = null
) {
    /**
     * source.image is read at construction, so passing EmptyFaqsOfferData as source throws
     * IllegalStateException here, before build is ever called.
     */
    var image: FlameImage? = source?.image
    var label: String = source?.label ?: EmptyFaqsOfferData.label

    // image has no default and must be set before building
    fun build(): FaqsOfferDataSource = FaqsOfferData(
        image = image ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/list/faqs/item/FaqsData.kt:50: The property 'image' is marked as @Lateinit and must be initialized."
        ),
        label = label
    )
}
