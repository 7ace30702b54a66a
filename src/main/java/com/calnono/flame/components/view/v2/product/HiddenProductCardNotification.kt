/*
 * A ProductCardMessage with no content: title and image are null, and reading type or text throws
 * IllegalStateException, so callers must recognise this object before reading either of those two
 * members.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.product.ProductCardDecoration.ProductCardNotificationType
import app.ui.wrapper.FlameImage

internal object HiddenProductCardNotification : ProductCardMessage {

    override val type: ProductCardNotificationType
        get() = throw IllegalStateException("Hidden.")

    override val title: AnnotatedString? = null

    override val text: AnnotatedString
        get() = throw IllegalStateException("Hidden.")

    override val image: FlameImage? = null
}
