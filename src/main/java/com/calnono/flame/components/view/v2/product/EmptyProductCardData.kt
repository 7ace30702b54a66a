/*
 * Placeholder card data with every optional field null; reading title or subtitle throws
 * IllegalStateException with the message "Hidden.", so callers can read its optional fields but
 * not its texts.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

internal object EmptyProductCardData : ProductCardData {
    /**
     * This is a getter with no backing field, so error() throws on every read, not just the first;
     * title behaves the same.
     */
    override val subtitle: AnnotatedString
        get() = error("Hidden.")

    override val tag: AnnotatedString? = null

    override val title: AnnotatedString
        get() = error("Hidden.")

    override val image: FlameImage? = null

    override val balance: ProductCardValueSource? = null

    override val amountLabel: ProductCardValueSource? = null

    override val progress: Float? = null

    override val expiryDate: ExpiryDate? = null

    override val secondaryAmount: ProductCardValueSource? = null

    override val footerAmount: ProductCardValueSource? = null

    override val primaryAmount: ProductCardValueSource? = null

    override val status: ProductCardMessage? = null

    override val secondaryMessage: ProductCardMessage? = null

    override val message: ProductCardMessage? = null

    override val iconImage: FlameImage? = null

    override val details: ProductCardDetails? = null
}
