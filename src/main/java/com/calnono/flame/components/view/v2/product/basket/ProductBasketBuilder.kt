/*
 * Accumulates the settings of a Product Basket and turns them into a ProductBasketSource through
 * build. Each field starts from the given source, or from EmptyProductBasketData when there is no
 * source or the source's value is null. Setters then overwrite single fields, and build passes the
 * current values along without checking them.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import theme.FlameTheme
import app.ui.wrapper.FlameImage

class ProductBasketBuilder internal constructor(source: ProductBasketSource? = null) {

    private var itemsProvider: (@Composable (FlameTheme) -> List<FlameImage>?)? = source?.itemsProvider
        ?: EmptyProductBasketData.itemsProvider

    private var title: AnnotatedString = source?.title
        ?: EmptyProductBasketData.title

    private var subtitle: AnnotatedString? = source?.subtitle
        ?: EmptyProductBasketData.subtitle

    /**
     * Holds the total-amount figures under the name basketInteraction, which matches the property
     * in ProductBasketSource.
     */
    private var basketInteraction: ProductBasketFiguresSource? =
        source?.basketInteraction ?: EmptyProductBasketData.basketInteraction

    private var contentLambda: (@Composable () -> Unit)? = source?.contentLambda
        ?: EmptyProductBasketData.contentLambda

    private var onListScope: LazyListScope.() -> Unit = source?.onListScope
        ?: EmptyProductBasketData.onListScope

    private var isVisible = source?.isVisible ?: EmptyProductBasketData.isVisible

    private var interactionHandler: ProductBasketMarker? = source?.interactionHandler
        ?: EmptyProductBasketData.interactionHandler

    /**
     * Accepts only a provider that returns a non-null list, although the field's type also allows
     * null.
     */
    fun setItemsProvider(itemsProvider: @Composable (FlameTheme) -> List<FlameImage>) {
        this.itemsProvider = itemsProvider
    }

    fun setTitle(title: AnnotatedString) {
        this.title = title
    }

    fun setSubtitle(subtitle: AnnotatedString?) {
        this.subtitle = subtitle
    }

    fun setBasketInteraction(basketInteraction: ProductBasketFiguresSource?) {
        this.basketInteraction = basketInteraction
    }

    fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    /**
     * OnListScope lambda.
     */
    fun setOnListScope(onListScope: LazyListScope.() -> Unit) {
        this.onListScope = onListScope
    }

    /**
     * The arguments are positional, so their order must match the parameters of
     * ProductBasketData's constructor. Reordering either side could silently swap values whose
     * types fit both slots.
     */
    fun build(): ProductBasketSource = ProductBasketData(
        interactionHandler,
        contentLambda,
        itemsProvider,
        isVisible,
        subtitle,
        title,
        basketInteraction,
        onListScope
    )

}
