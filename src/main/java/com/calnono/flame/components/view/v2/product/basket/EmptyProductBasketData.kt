/*
 * Provides an inert basket source that is not visible and has an empty title, with every optional
 * member it overrides set to null.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import theme.FlameTheme

/**
 * Because this is an object, one shared instance serves every empty basket, so it must hold no
 * per-basket state.
 */
internal object EmptyProductBasketData : ProductBasketSource {
    override val interactionHandler: ProductBasketMarker? = null

    override val basketInteraction: ProductBasketFiguresSource? = null

    override val itemsProvider: (@Composable (FlameTheme) -> List<FlameImage>)? = null

    override val isVisible: Boolean = false

    override val title: AnnotatedString = AnnotatedString("")

    override val subtitle: AnnotatedString? = null

    override val contentLambda: (@Composable () -> Unit)? = null
}
