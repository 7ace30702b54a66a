package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * Placeholder card data: every optional field is null and only title and subtitle have no value.
 */
internal object EmptyProductCardData : ProductCardData {
    /**
     * Reading subtitle or title throws IllegalStateException, so callers must check for this
     * object before reading either.
     */
    override val subtitle: AnnotatedString
        get() = error("Hidden.")

    override val tag: AnnotatedString? = null

    override val title: AnnotatedString
        get() = error("Hidden.")

    override val image: FlameImage? = null

    override val creditInfoValue: ProductCardValueSource? = null

    override val creditAdditionalInfoValue: ProductCardValueSource? = null

    override val creditProgressBar: Float? = null

    override val expiryDate: ExpiryDate? = null

    override val additionalInfoValue: ProductCardValueSource? = null

    override val extraInfoValue: ProductCardValueSource? = null

    override val infoValue: ProductCardValueSource? = null

    override val status: ProductCardMessage? = null

    override val newTransactions: ProductCardMessage? = null

    override val message: ProductCardMessage? = null

    override val overlayIcon: FlameImage? = null

    override val productCardActions: ProductCardDetails? = null
}
