/*
 * Collects the figures data and text of a product card value, optionally starting from an existing
 * ProductCardValueSource, and produces a ProductCardValueData. Text may stay null while the
 * builder is in use, but build throws UninitializedPropertyAccessException if it is still null
 * then.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import figures.FiguresContent

internal class ProductCardValueBuilder internal constructor(
    source: ProductCardValueSource? = null
) {

    private var data: FiguresContent? = source?.data ?: HiddenProductCardValue.data

    /**
     * Starting from HiddenProductCardValue throws IllegalStateException here, because its text
     * getter throws.
     */
    private var text: AnnotatedString? = source?.text

    fun setData(data: FiguresContent?) {
        this.data = data
    }

    fun setText(text: AnnotatedString?) {
        this.text = text
    }

    // The text has no default and must be set before building.
    fun build(): ProductCardValueSource = ProductCardValueData(
        data = data,
        text = text ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/product/ProductCardData.kt:61: The property 'text' is marked as @Lateinit and must be initialized."
        )
    )

}
