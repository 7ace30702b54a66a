/*
 * Builds a ProductCardMessage, optionally copying an existing one, and produces a
 * ProductCardNotificationData from its four values. Image and title may stay null, while build()
 * throws UninitializedPropertyAccessException when text or type is still null.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.product.ProductCardDecoration.ProductCardNotificationType
import app.ui.wrapper.FlameImage

class ProductCardMessageBuilder
constructor(source: ProductCardMessage? = null) {

    // Without a source, image and title come from HiddenProductCardNotification, that is, null.
    private var image: FlameImage? = source?.image
        ?: HiddenProductCardNotification.image

    private var title: AnnotatedString? = source?.title
        ?: HiddenProductCardNotification.title

    // A source always supplies text, because the interface declares it non-null; without a source
    // it starts out null.
    private var text: AnnotatedString? = source?.text

    // type is nullable on ProductCardMessage, so a source with no type still leaves this null, and
    // build() then fails unless setType was called first.
    private var type: ProductCardNotificationType? = source?.type

    fun setImage(image: FlameImage?) {
        this.image = image
    }

    fun setTitle(title: AnnotatedString?) {
        this.title = title
    }

    // setText and setType accept only non-null values, so they can fill these fields but never
    // clear them.
    fun setText(text: AnnotatedString) {
        this.text = text
    }

    fun setType(type: ProductCardNotificationType) {
        this.type = type
    }

    // text and type have no defaults and must be set before building
    fun build(): ProductCardMessage {
        return ProductCardNotificationData(
            image,
            title,
            text
                ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/product/ProductCardData.kt:76: The property 'text' is marked as @Lateinit and must be initialized."),
            type
                ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/product/ProductCardData.kt:78: The property 'type' is marked as @Lateinit and must be initialized.")
        )
    }
}
