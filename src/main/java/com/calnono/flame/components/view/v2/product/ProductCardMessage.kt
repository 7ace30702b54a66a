package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.product.ProductCardDecoration.ProductCardNotificationType
import app.ui.wrapper.FlameImage

/**
 * Only text is required; image, title and type may be null.
 */
interface ProductCardMessage {
    val image: FlameImage?

    val title: AnnotatedString?

    val text: AnnotatedString

    val type: ProductCardNotificationType?
}
