package com.calnono.flame.components.view.v2.product.basket

/**
 * Provides API to build [ProductBasketInteractionSource].
 */
class ProductBasketInteractionBuilder internal constructor(source: ProductBasketInteractionSource? = null) {

    /**
     * source?.onHeaderClick is null only without a source, which then falls back to the no-op
     * handler.
     */
    private var onHeaderClick: (isUnfolded: Boolean) -> Unit =
        source?.onHeaderClick ?: NoOpBasketInteraction.onHeaderClick

    /**
     * Provides API to set optional onHeaderAction handler.
     *
     * @param onHeaderClick A function to be invoked on header click.
     */
    fun setOnHeaderClick(onHeaderClick: (isUnfolded: Boolean) -> Unit) {
        this.onHeaderClick = onHeaderClick
    }

    fun build(): ProductBasketInteractionSource = ProductBasketInteraction(onHeaderClick)
}
